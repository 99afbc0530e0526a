/*
 * Keeps executed deep links so that later assignment events can be attributed to them. It holds
 * the latest supported link for the session and task links keyed by project id.
 */
package com.yandex.dalveto.androidapp.deeplinks

import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener
import com.yandex.dalveto.androidapp.resources.user.LogoutReason

class AssignmentDeeplinkHolder : LogoutListener {

    var lastDeeplink: Pair<PendingDeepLinkData, ParseResult>? = null
        private set
    private val taskDeeplinksForAssingments: MutableMap<Long, Pair<PendingDeepLinkData, ParseResult>> = HashMap()

    fun getTaskDeeplinkAndRemove(projectId: Long): Pair<PendingDeepLinkData, ParseResult>? {
        return taskDeeplinksForAssingments.remove(projectId)
    }

    /**
     * Only the per-project map is cleared here; lastDeeplink survives until onSessionEnded.
     */
    override fun onLogout(reason: LogoutReason) {
        taskDeeplinksForAssingments.clear()
    }

    /**
     * Unsupported destinations are ignored entirely, and a newer task link for the same project
     * replaces the older one.
     */
    fun saveDeeplink(pendingDeepLinkData: PendingDeepLinkData, parseResult: ParseResult) {
        val destination = parseResult.validUri
        val deepLink = pendingDeepLinkData to parseResult
        if (destination !is UriDestination.Unsupported) {
            lastDeeplink = deepLink
        }
        if (destination is UriDestination.Task) {
            taskDeeplinksForAssingments[destination.projectId] = deepLink
        }
    }

    fun onSessionEnded() {
        lastDeeplink = null
    }
}
