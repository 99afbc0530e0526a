/*
 * Lists the recognised deeplink paths, each with the query parameter names it uses and a builder
 * that turns a matching uri into a DalvetoDeeplinkDestination.
 * DalvetoDeeplinkDestination.findPartitialPath matches these paths as prefixes, longest first.
 * That lets constants sharing a first segment, such as tasks, settings and profile, coexist, and
 * the longer constant is tried before the shorter one.
 */
package com.yandex.dalveto.androidapp.deeplinks

import android.net.Uri

/**
 * params defaults to empty; only TASK declares one, projectId, which its builder reads.
 */
enum class DalvetoDeeplinkDestinationSymptom(val path: List<String>, val params: Set<String> = emptySet()) {
    APP_LAUNCH(listOf("app_launch")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.AppLaunch
    },
    OPEN(listOf("open")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.Open
    },
    RATE_APP(listOf("rate_app")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.RateApp
    },
    AVAILABLE_TASKS(listOf("tasks", "available")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.AvailableTasks
    },
    BOOKMARKED_TASKS(listOf("tasks", "bookmarked")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.BookmarkedTasks
    },
    RESERVED_TASKS(listOf("tasks", "reserved")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.ReservedTasks
    },
    DONE_TASKS(listOf("tasks", "done")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.DoneTasks
    },
    TASKS_AVAILABLE(listOf("tasks_available")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.TasksAvailable
    },
    /**
     * With a single segment, this constant is tried after every two-segment tasks constant, so it
     * is reached only when none of them accepted the path. A projectId of "42" gives Task(42),
     * while "abc" or a value beyond the Long range gives null through toLongOrNull.
     */
    TASK(listOf("tasks"), setOf("projectId")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri): DalvetoDeeplinkDestination? {
            // No destination unless the uri carries a numeric projectId
            return uri.getQueryParameter("projectId")?.toLongOrNull()?.let { projectId ->
                DalvetoDeeplinkDestination.Task(projectId)
            }
        }
    },
    LAST_OPEN_TASKS_TAB(listOf("tasks", "last_open_tab")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.LastOpenTasksTab
    },
    MAP_TASKS(listOf("tasks_map", "available")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.MapTasks
    },
    MONEY(listOf("money")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.Money
    },
    SKILLS(listOf("skills")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.Skills
    },
    MESSAGES(listOf("messages")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.Messages
    },
    SETTINGS(listOf("settings")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.Settings
    },
    /**
     * Shares the settings segment with SETTINGS and, being longer, is tried first.
     */
    NOTIFICATIONS_SETTINGS(listOf("settings", "notifications")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.NotificationsSettings
    },
    PROFILE(listOf("profile")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.Profile
    },
    /**
     * Tried before PROFILE for the same reason, though EditProfile still ends up at
     * UriDestination.Profile.
     */
    EDIT_PROFILE(listOf("profile", "edit")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.EditProfile
    },
    OTHER(listOf("other")) {
        override fun buildDalvetoDeeplinkDestination(uri: Uri) = DalvetoDeeplinkDestination.Other
    };

    /**
     * A null result makes the parse callback in DalvetoDeeplinkDestination return null. Only
     * TASK's builder can return null; every other constant ignores the uri and returns a fixed
     * object.
     */
    abstract fun buildDalvetoDeeplinkDestination(uri: Uri): DalvetoDeeplinkDestination?
}
