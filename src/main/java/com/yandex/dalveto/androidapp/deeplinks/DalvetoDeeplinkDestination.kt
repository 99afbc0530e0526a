/*
 * Maps dalveto-scheme deeplinks to app destinations and back. Each destination wraps one
 * DalvetoDeeplinkDestinationSymptom constant and exposes that constant's path segments and
 * parameter names. parseUri rejects other schemes and sends a bare scheme to app launch. Otherwise
 * it hands the uri to UriParserHelper with a callback, which picks a symptom by path prefix
 * through findPartitialPath and lets that symptom build the destination. toUriDestination turns a
 * destination into its navigation target, and buildDeeplinkUri renders a destination's path back
 * into a uri string.
 */
package com.yandex.dalveto.androidapp.deeplinks

import android.net.Uri
import com.yandex.dalveto.androidapp.utils.task.Source

/**
 * Path and params come only from the symptom passed here. A new destination therefore needs a
 * symptom constant and also a branch in toUriDestination, whose expression-bodied when must cover
 * every subclass.
 */
sealed class DalvetoDeeplinkDestination(private val symptom: DalvetoDeeplinkDestinationSymptom) : CustomDestination {
    override val path: List<String>
        get() = symptom.path
    override val params: Set<String>
        get() = symptom.params

    object AppLaunch : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.APP_LAUNCH)
    object Open : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.OPEN)
    object RateApp : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.RATE_APP)
    object AvailableTasks : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.AVAILABLE_TASKS)
    object BookmarkedTasks : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.BOOKMARKED_TASKS)
    object DoneTasks : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.DONE_TASKS)
    object ReservedTasks : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.RESERVED_TASKS)
    object TasksAvailable : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.TASKS_AVAILABLE)
    class Task(val projectId: Long) : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.TASK)
    object LastOpenTasksTab : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.LAST_OPEN_TASKS_TAB)
    object MapTasks : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.MAP_TASKS)
    object Money : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.MONEY)
    object Skills : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.SKILLS)
    object Messages : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.MESSAGES)
    object Settings : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.SETTINGS)
    object NotificationsSettings : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.NOTIFICATIONS_SETTINGS)
    object Profile : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.PROFILE)
    object EditProfile : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.EDIT_PROFILE)
    object Other : DalvetoDeeplinkDestination(DalvetoDeeplinkDestinationSymptom.OTHER)

    fun buildDeeplinkUri(): String {
        if (path.isEmpty()) {
            return "dalveto://"
        }

        var builder = Uri.Builder()
                .scheme("dalveto")
                .authority(path.first())

        for (pathSegment in path.asSequence().drop(1)) {
            builder = builder.appendPath(pathSegment)
        }

        return builder.build().toString()
    }

    /**
     * Some destinations share a target: TasksAvailable goes to AvailableTasks, Open to AppLaunch,
     * and EditProfile to Profile. Task is the only subclass with per-instance data, so it is
     * matched with is, and it keeps its projectId tagged with Source.DEEPLINK.
     */
    override fun toUriDestination() = when(this) {
        AppLaunch -> UriDestination.AppLaunch
        AvailableTasks -> UriDestination.AvailableTasks
        BookmarkedTasks -> UriDestination.BookmarkedTasks
        DoneTasks -> UriDestination.DoneTasks
        ReservedTasks -> UriDestination.ReservedTasks
        TasksAvailable -> UriDestination.AvailableTasks
        is Task -> UriDestination.Task(projectId, Source.DEEPLINK)
        LastOpenTasksTab -> UriDestination.LastOpenTasksTab
        MapTasks -> UriDestination.MapTasks
        Messages -> UriDestination.Messages
        Money -> UriDestination.Money
        Open -> UriDestination.AppLaunch
        Settings -> UriDestination.Settings
        NotificationsSettings -> UriDestination.NotificationsSettings
        Other -> UriDestination.Other
        Profile -> UriDestination.Profile
        EditProfile -> UriDestination.Profile
        RateApp -> UriDestination.RateApp
        Skills -> UriDestination.Skills
    }

    companion object {
        // Longest paths first, so that a uri matches the most specific symptom
        // before a symptom whose path is only a shorter prefix of it.
        private val VALUES_ORDERED_BY_PATH_LENGTH_DESC = DalvetoDeeplinkDestinationSymptom.values()
                .sortedByDescending { symptom -> symptom.path.size }

        /**
         * Returns the first symptom, in longest-path-first order, whose path
         * DeeplinkUtils.startsWith accepts against fullPath, or null if none does. The sort is
         * stable, so symptoms of equal length are tried in declaration order.
         */
        fun findPartitialPath(fullPath: List<String>): DalvetoDeeplinkDestinationSymptom? {
            for (value in VALUES_ORDERED_BY_PATH_LENGTH_DESC) {
                if (DeeplinkUtils.startsWith(fullPath, value.path)) {
                    return value
                }
            }
            return null
        }

        private fun handleExcessParams(uri: Uri): ParseResult {
            val uriWithoutSchemeAndWithoutExcessParams = uri.buildUpon()
                    .scheme("")
                    .build()
                    .toString()

            return ParseResult.withDroppedParams(UriDestination.AppLaunch, uriWithoutSchemeAndWithoutExcessParams)
        }

        @JvmStatic
        fun parseUri(uri: Uri): ParseResult {
            // Keeps the original uri string in the failure result.
            if (uri.scheme != "dalveto") {
                return ParseResult.failure(UriDestination.Unsupported, uri.toString())
            }

            if (uri.host.isNullOrBlank() && uri.path.isNullOrBlank()) {
                return if ("dalveto://" == uri.toString()) {
                    ParseResult.parsed(UriDestination.AppLaunch)
                } else {
                    handleExcessParams(uri)
                }
            }

            // The callback yields null when no symptom matches, or when the matched symptom cannot
            // build a destination, as with TASK without a usable projectId.
            return UriParserHelper.parseSimpleUriPath(uri, true) { path ->
                findPartitialPath(path)?.buildDalvetoDeeplinkDestination(uri)
            }
        }
    }
}
