package com.yandex.dalveto.androidapp.deeplinks

import android.net.Uri

/**
 * The web pages an http link may open in the app: the host they stand on, their path segments and
 * the query parameters they read. pathRegex is matched against the whole joined path; a segment
 * may be a pattern, such as the help platform's.
 */
enum class HttpLinksDestinationSymptom(
    val host: UriHost,
    val path: List<String>,
    val params: Set<String> = emptySet(),
) {
    PROFILE(UriHost.DALVETO, listOf("profile")),
    PROFILE_EDIT(UriHost.DALVETO, listOf("profile", "edit")),
    PROFILE_MESSAGES(UriHost.DALVETO, listOf("profile", "messages")),
    SUPPORT(UriHost.DALVETO, listOf("support")),
    SUPPORT_INDEX(UriHost.DALVETO, listOf("support", "index")),

    /**
     * A projectId parameter opens that project's tasks; without one the available tasks open.
     */
    TASKS(UriHost.DALVETO, listOf("tasks"), setOf("projectId")) {
        override fun toInAppLinksDestination(uri: Uri): HttpLinksDestination =
            uri.getQueryParameter("projectId")?.toLongOrNull()
                ?.let { projectId -> HttpLinksDestination.TasksDestinaton(projectId, this) }
                ?: super.toInAppLinksDestination(uri)
    },
    ACTIVE_TASKS(UriHost.DALVETO, listOf("tasks", "active")),
    TASKS_HISTORY(UriHost.DALVETO, listOf("tasks", "history")),
    MONEY(UriHost.DALVETO, listOf("money")),
    NOTIFICATIONS_SETTINGS(UriHost.DALVETO, listOf("settings", "notifications")),
    MESSAGES(UriHost.DALVETO, listOf("messages")),
    HELP(UriHost.DALVETO, listOf("help")),
    HELP_TASKS(UriHost.DALVETO, listOf("help", "tasks")),
    HELP_CHECKING_COMPLETED(UriHost.DALVETO, listOf("help", "checking-completed")),
    HELP_PROFILE(UriHost.DALVETO, listOf("help", "profile")),
    HELP_SKILLS(UriHost.DALVETO, listOf("help", "skills")),
    HELP_WITHDRAWING_MONEY(UriHost.DALVETO, listOf("help", "withdrawing-money")),
    HELP_MESSAGES(UriHost.DALVETO, listOf("help", "messages")),
    HELP_PLATFORM(UriHost.DALVETO, listOf("help", HttpLinksDestination.PLATFORMS_REGEX)),
    ;

    val pathRegex: String
        get() = path.joinToString(separator = "/")

    open fun toInAppLinksDestination(uri: Uri): HttpLinksDestination = HttpLinksDestination.NoParamsDestinaton(this)
}
