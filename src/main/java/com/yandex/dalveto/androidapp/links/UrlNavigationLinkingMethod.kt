/*
 * Handles taps on links inside text views by turning a tapped URL into in-app navigation. The
 * listener set in init parses each URL with HttpLinksDestination and declines the tap when parsing
 * fails. Otherwise it reports received, scheduled and executed events through the tracker and then
 * hands the parsed URI to the router.
 */
package com.yandex.dalveto.androidapp.links

import android.net.Uri
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor
import com.yandex.dalveto.androidapp.deeplinks.HttpLinksDestination
import com.yandex.dalveto.androidapp.deeplinks.LinkSource
import com.yandex.dalveto.androidapp.deeplinks.ParseResult
import com.yandex.dalveto.androidapp.deeplinks.PendingDeepLinkData
import com.yandex.dalveto.androidapp.deeplinks.Result
import com.yandex.dalveto.androidapp.resources.user.UserManager
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class UrlNavigationLinkingMethod(
    private val router: MainSmartRouter,
    private val userManager: UserManager,
    private val deepLinkEventsTrackerInteractor: DeepLinkEventsTrackerInteractor,
) : BetterLinkMovementMethod() {

    init {
        // Set in init, so each instance handles taps from construction onward.
        setOnLinkClickListener(OnLinkClickListener { _, url ->
            val result = HttpLinksDestination.parseUri(url)
            // Returning false tells BetterLinkMovementMethod the tap was not handled, so its
            // default URL handling runs instead of the router.
            if (result.result == Result.FAILURE) {
                return@OnLinkClickListener false
            }
            // Events are reported before navigation starts.
            trackInAppLinkOpened(url, result)
            // Navigation uses result.validUri from the parser, not the raw tapped string.
            router.navigateTo(result.validUri, true)
            return@OnLinkClickListener true
        })
    }

    /**
     * A link tapped in text opens at once, so received, scheduled and executed are reported back
     * to back. Received carries isAppNotLaunched = false, as the app is running.
     */
    private fun trackInAppLinkOpened(
        url: String,
        result: ParseResult
    ) {
        // One instance is shared by all three reports, so each event carries the same URI and
        // MESSAGE source.
        val pendingDeepLinkData = PendingDeepLinkData(
            uri = Uri.parse(url),
            source = LinkSource.MESSAGE
        )
        // The isUserLoggedIn flag is filled from userManager.isWorker.
        deepLinkEventsTrackerInteractor.reportDeepLinkReceived(
            pendingDeepLinkData,
            parseResult = result,
            isAppNotLaunched = false,
            isUserLoggedIn = userManager.isWorker,
        )
        deepLinkEventsTrackerInteractor.reportDeepLinkScheduled(pendingDeepLinkData, result)
        deepLinkEventsTrackerInteractor.reportDeepLinkExecuted(pendingDeepLinkData, result)
    }
}
