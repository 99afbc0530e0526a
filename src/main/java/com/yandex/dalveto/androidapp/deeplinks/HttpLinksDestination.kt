/*
 * Turns web links into in-app destinations. Either parseUri overload calls parseUriInternal, which
 * rejects links whose host matches nothing. It then lets a retpath query parameter re-enter
 * parseUri and an app_deeplink parameter go to DalvetoDeeplinkDestination. Only after that does it
 * match the path against every HttpLinksDestinationSymptom, longest path first. A matched symptom
 * is turned into a destination by toInAppLinksDestination. toUriDestination then maps that
 * destination onto a UriDestination screen. Any exception on the way becomes an Unsupported
 * failure that carries the original link text.
 */
package com.yandex.dalveto.androidapp.deeplinks

import android.net.Uri
import com.yandex.dalveto.androidapp.support.presentation.support.SupportDestination.Help.HelpDestination
import com.yandex.dalveto.androidapp.utils.task.Source

sealed class HttpLinksDestination : CustomDestination {

    /**
     * Single source for both params and path, so a subclass only has to supply its symptom.
     */
    internal abstract val symptom: HttpLinksDestinationSymptom

    override val params: Set<String>
        get() = symptom.params

    override val path: List<String>
        get() = symptom.path

    /**
     * A TasksDestinaton always opens its task with Source.MESSAGES, whatever its symptom.
     * NoParamsDestinaton goes through the table below, where several symptoms share one screen.
     */
    @Suppress("EXHAUSTIVE_WHEN_ELSE")
    override fun toUriDestination(): UriDestination = when (this) {
        is TasksDestinaton -> UriDestination.Task(projectId, Source.MESSAGES)

        is NoParamsDestinaton -> when (symptom) {

            // Profile
            HttpLinksDestinationSymptom.PROFILE -> UriDestination.Profile
            // The edit link opens the same Profile screen as the plain profile link.
            HttpLinksDestinationSymptom.PROFILE_EDIT -> UriDestination.Profile


            // Support
            HttpLinksDestinationSymptom.SUPPORT -> UriDestination.Support
            HttpLinksDestinationSymptom.SUPPORT_INDEX -> UriDestination.Support

            // Tasks
            HttpLinksDestinationSymptom.TASKS -> UriDestination.AvailableTasks
            HttpLinksDestinationSymptom.ACTIVE_TASKS -> UriDestination.ReservedTasks

            // Money
            HttpLinksDestinationSymptom.MONEY -> UriDestination.Money

            // HistoryTasks
            HttpLinksDestinationSymptom.TASKS_HISTORY -> UriDestination.DoneTasks

            // Notification Settings
            HttpLinksDestinationSymptom.NOTIFICATIONS_SETTINGS -> UriDestination.NotificationsSettings


            // This should always be redirected to the main messages screen.
            HttpLinksDestinationSymptom.MESSAGES -> UriDestination.Messages
            // Both message links lead to the same Messages screen, as the comment above requires.
            HttpLinksDestinationSymptom.PROFILE_MESSAGES -> UriDestination.Messages

            HttpLinksDestinationSymptom.HELP -> UriDestination.Help(HelpDestination.ROOT)
            HttpLinksDestinationSymptom.HELP_TASKS -> UriDestination.Help(HelpDestination.TASKS)
            HttpLinksDestinationSymptom.HELP_CHECKING_COMPLETED -> UriDestination.Help(HelpDestination.CHECKING_COMPLETED_TASKS)
            HttpLinksDestinationSymptom.HELP_PROFILE -> UriDestination.Help(HelpDestination.PROFILE)
            HttpLinksDestinationSymptom.HELP_SKILLS -> UriDestination.Help(HelpDestination.SKILLS)
            HttpLinksDestinationSymptom.HELP_WITHDRAWING_MONEY -> UriDestination.Help(HelpDestination.MONEY_WITHDRAW)
            HttpLinksDestinationSymptom.HELP_MESSAGES -> UriDestination.Help(HelpDestination.MESSAGES)
            // The platform help link falls back to the Help root, the same as HELP.
            HttpLinksDestinationSymptom.HELP_PLATFORM -> UriDestination.Help(HelpDestination.ROOT)
        }
    }

    /**
     * projectId only reaches the Task destination; the symptom is kept for path and params.
     */
    class TasksDestinaton(val projectId: Long, symptom: HttpLinksDestinationSymptom) : HttpLinksDestination() {
        override val symptom: HttpLinksDestinationSymptom = symptom
    }

    class NoParamsDestinaton(symptom: HttpLinksDestinationSymptom) : HttpLinksDestination() {
        override val symptom: HttpLinksDestinationSymptom = symptom
    }

    companion object {

        /**
         * Names of the query parameters that are checked before any path matching.
         */
        private const val DEEPLINK_PARAM = "app_deeplink"
        private const val REPTPATH_PARAM = "retpath"

        const val PLATFORMS_REGEX = "(android|web)"
        /**
         * Sorted once, longest path first, so firstOrNull picks the most specific symptom: a
         * three-segment path is tried before a one-segment path. The sort is stable, so paths of
         * equal length keep their enum order.
         */
        private val VALUES_ORDERED_BY_PATH_LENGTH_DESC = HttpLinksDestinationSymptom.values().sortedByDescending { it.path.size }

        /**
         * Joins the segments with "/", e.g. ["help","tasks"] becomes "help/tasks". It returns the
         * first symptom whose host is among the matching hosts and whose pathRegex fits, or null
         * when none does.
         */
        private fun findPartitialPathSymptom(fullPath: List<String>, matchingHosts: Set<UriHost>): HttpLinksDestinationSymptom? {
            val fullPathString = fullPath.joinToString(separator = "/")

            return VALUES_ORDERED_BY_PATH_LENGTH_DESC.firstOrNull { symptom ->
                symptom.host in matchingHosts && isPathFit(fullPathString, symptom.pathRegex)
            }
        }

        private fun isPathFit(fullPath: String, destinationPath: String): Boolean {
            val regexp = destinationPath.toRegex()

            // matches() needs the whole string to fit, so "help/tasks/x" does not fit a pattern of
            // exactly "help/tasks".
            return regexp.matches(fullPath)
        }

        private fun parseAppDeeplinks(uri: Uri): ParseResult? {
            // Null when the parameter is absent, so the caller goes on to the next step. A value
            // that fails to parse gives an Unsupported failure holding the raw value.
            val deeplinkParamValue = uri.getQueryParameter(DEEPLINK_PARAM) ?: return null

            return try {
                val linkUri = Uri.parse(deeplinkParamValue)
                DalvetoDeeplinkDestination.parseUri(linkUri)
            } catch (e: Exception) {
                ParseResult.failure(UriDestination.Unsupported, deeplinkParamValue)
            }
        }

        private fun parseRetpathLinks(uri: Uri): ParseResult? {
            val retpathParamValue = uri.getQueryParameter(REPTPATH_PARAM) ?: return null

            // Goes back through the public parseUri, so a nested link is resolved with the same
            // rules, including its own host check.
            return parseUri(retpathParamValue)
        }

        /**
         * Tries the retpath and app_deeplink query parameters first,
         * then matches the path against the known symptoms of the matching hosts.
         */
        private fun parseUriInternal(uri: Uri): ParseResult {
            val mathingHosts = UriHost.getMathingHosts(uri)

            if (mathingHosts.isEmpty()) {
                // Reports the whole link as dropped when no known host matches.
                return ParseResult.failure(UriDestination.Unsupported, uri.toString())
            }

            // A retpath wins over app_deeplink whenever it is present, even when its own result is
            // a failure, because any non-null result returns here.
            parseRetpathLinks(uri)?.let { return it }
            parseAppDeeplinks(uri)?.let { return it }

            // Path matching only runs when neither query parameter is present.
            return UriParserHelper.parseSimpleUriPath(uri, false) { fullPath ->
                findPartitialPathSymptom(fullPath, mathingHosts)?.toInAppLinksDestination(uri)
            }
        }

        /**
         * Catches every exception so a malformed string yields an Unsupported failure instead of
         * throwing.
         */
        @JvmStatic
        fun parseUri(uri: String): ParseResult {
            return try {
                val actualUri = Uri.parse(uri)
                parseUriInternal(actualUri)
            } catch (e: Exception) {
                ParseResult.failure(UriDestination.Unsupported, uri)
            }
        }

        /**
         * Same guard for an already parsed Uri; the failure holds its string form.
         */
        @JvmStatic
        fun parseUri(uri: Uri): ParseResult {
            return try {
                parseUriInternal(uri)
            } catch (e: Exception) {
                ParseResult.failure(UriDestination.Unsupported, uri.toString())
            }
        }
    }

}
