/*
 * Lists the destinations a parsed link can resolve to, each with a trackingValue string and a
 * startNewRoot flag. Most are singletons; Help carries a support endpoint, and Task carries a
 * project id together with its Source. The parsers in this package report Unsupported whenever a
 * link cannot be resolved.
 */
package com.yandex.dalveto.androidapp.deeplinks

import com.yandex.dalveto.androidapp.support.presentation.support.SupportDestination
import com.yandex.dalveto.androidapp.utils.task.Source

/**
 * startNewRoot defaults to true; among the subclasses here, only Task passes false.
 */
sealed class UriDestination(
    val trackingValue: String,
    val startNewRoot: Boolean = true
) {
    object AppLaunch : UriDestination(trackingValue = "app_launch")
    object AvailableTasks : UriDestination(trackingValue = "available_tasks_list")
    object MapTasks : UriDestination(trackingValue = "available_tasks_map")
    object BookmarkedTasks : UriDestination(trackingValue = "bookmarked_tasks_list")
    object ReservedTasks : UriDestination(trackingValue = "reserved_tasks")
    object DoneTasks : UriDestination(trackingValue = "done_tasks")
    object LastOpenTasksTab : UriDestination(
        trackingValue = "last_opened_tasks_list"
    )

    object Profile : UriDestination(trackingValue = "profile")
    class Help(val endpoint: SupportDestination.Help.HelpDestination) :
        UriDestination(trackingValue = "help")

    object Support : UriDestination(trackingValue = "support")
    object Money : UriDestination(trackingValue = "money")
    object Messages : UriDestination(trackingValue = "messages")
    object Referral : UriDestination(trackingValue = "referral")
    object Skills : UriDestination(trackingValue = "skills")
    object NotificationsSettings : UriDestination(
        trackingValue = "notification_settings"
    )

    object RateApp : UriDestination(trackingValue = "rate_app")
    object Settings : UriDestination(trackingValue = "settings")
    /**
     * Being a class rather than an object, each Task instance is distinct, so compare by type or
     * by its fields rather than by identity.
     */
    class Task(val projectId: Long, val source: Source) :
        UriDestination(trackingValue = "project", startNewRoot = false)

    object Other : UriDestination(trackingValue = "other")
    /**
     * This is the destination the shown parsers put into every failure result, whether parsing
     * threw or no match was found.
     */
    object Unsupported : UriDestination(trackingValue = "unsupported")
}
