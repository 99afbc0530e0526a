/*
 * Reports the lifecycle of external deep links (received, scheduled and executed) as named events
 * through ErrorReporter, and later reports assignment events tied to those links. Executing a link
 * hands it to AssignmentDeeplinkHolder, where tryTaskAssignmentReport later finds it, so
 * assignment events can only follow an executed, tracked link. Links whose source is INTERNAL are
 * skipped at each report step.
 */
package com.yandex.dalveto.androidapp.deeplinks

import reporting.ErrorReporter

import java.util.Locale

class DeepLinkEventsTrackerInteractor(

    private val deeplinkHolder: AssignmentDeeplinkHolder

) {
    /**
     * ACCEPTED is always "true", and APP_STATE is "not_launched" or "launched" depending on
     * isAppNotLaunched.
     */
    fun reportDeepLinkReceived(
        pendingDeepLinkData: PendingDeepLinkData,
        parseResult: ParseResult,
        isAppNotLaunched: Boolean,
        isUserLoggedIn: Boolean
    ) {
        if (shouldTrackEvent(pendingDeepLinkData)) {
            ErrorReporter.report(
                "deep_link_received",
                mapOf(
                    URL to pendingDeepLinkData.uri.toString(),
                    SOURCE to pendingDeepLinkData.source.trackValue,
                    ACTION to parseResult.validUriTrackingValue,
                    PARSED to parseResult.isFullyParsed.toString(),
                    APP_STATE to if (isAppNotLaunched) "not_launched" else "launched",
                    IS_USER_LOGGED_IN to isUserLoggedIn.toString(),
                    ACCEPTED to "true",
                )
            )
        }
    }

    fun reportDeepLinkScheduled(pendingDeepLinkData: PendingDeepLinkData, parseResult: ParseResult) {
        if (shouldTrackEvent(pendingDeepLinkData)) {
            ErrorReporter.report(
                "deep_link_scheduled",
                mapOf(
                    URL to pendingDeepLinkData.uri.toString(),
                    SOURCE to pendingDeepLinkData.source.trackValue,
                    ACTION to parseResult.validUriTrackingValue,
                )
            )
        }
    }

    /**
     * Unlike the other reports, this one also stores the link in the holder, so an INTERNAL link
     * is neither reported nor saved.
     */
    fun reportDeepLinkExecuted(pendingDeepLinkData: PendingDeepLinkData, parseResult: ParseResult) {
        if (shouldTrackEvent(pendingDeepLinkData)) {
            // The result name is lowercased with Locale.ENGLISH so the value does not vary with
            // the device locale, for example with Turkish dotted and dotless i.
            ErrorReporter.report(
                "deep_link_executed",
                mapOf(
                    URL to pendingDeepLinkData.uri.toString(),
                    SOURCE to pendingDeepLinkData.source.trackValue,
                    ACTION to parseResult.validUriTrackingValue,
                    DROPPED_PARAMS to parseResult.droppedParams,
                    RESULT to parseResult.result.name.lowercase(Locale.ENGLISH),
                )
            )

            deeplinkHolder.saveDeeplink(pendingDeepLinkData, parseResult)
        }
    }

    /**
     * This is the only gate on reporting. The assignment reports need no check of their own,
     * because only links that pass it are saved.
     */
    private fun shouldTrackEvent(pendingDeepLinkData: PendingDeepLinkData): Boolean {
        return pendingDeepLinkData.source != LinkSource.INTERNAL
    }

    /**
     * Reads lastDeeplink without clearing it, so each call reports the same link again until the
     * session ends.
     */
    private fun tryTrackAssignmentReport() {
        val assignmentPendingDeeplink = deeplinkHolder.lastDeeplink
        if (assignmentPendingDeeplink != null) {
            val deeplinkData = assignmentPendingDeeplink.first
            val parseResult = assignmentPendingDeeplink.second
            ErrorReporter.report(
                "deep_link_assignment",
                mapOf(
                    URL to deeplinkData.uri.toString(),
                    SOURCE to deeplinkData.source.trackValue,
                    ACTION to parseResult.validUriTrackingValue,
                    PARSED to parseResult.isFullyParsed.toString(),
                )
            )
        }
    }

    /**
     * Removes the project's task link as it reads it, so the project event fires at most once per
     * saved link.
     */
    private fun tryTrackProjectAssigmentReport(projectId: Long) {
        val assignmentPendingDeeplink = deeplinkHolder.getTaskDeeplinkAndRemove(projectId)
        if (assignmentPendingDeeplink != null) {
            val deeplinkData = assignmentPendingDeeplink.first
            val parseResult = assignmentPendingDeeplink.second
            ErrorReporter.report(
                "project_deep_link_assignment",
                mapOf(
                    URL to deeplinkData.uri.toString(),
                    SOURCE to deeplinkData.source.trackValue,
                    ACTION to parseResult.validUriTrackingValue,
                    PARSED to parseResult.isFullyParsed.toString(),
                )
            )
        }
    }

    /**
     * The general report runs before the project one, and each is skipped silently when the holder
     * has nothing.
     */
    fun tryTaskAssignmentReport(projectId: Long) {
        tryTrackAssignmentReport()
        tryTrackProjectAssigmentReport(projectId)
    }

    companion object {
        private const val URL = "url"
        private const val SOURCE = "source"
        private const val ACTION = "action"
        private const val PARSED = "parsed"
        private const val APP_STATE = "app_state"
        private const val IS_USER_LOGGED_IN = "is_user_logged_in"
        private const val ACCEPTED = "accepted"
        private const val DROPPED_PARAMS = "dropped_params"
        private const val RESULT = "result"
    }
}
