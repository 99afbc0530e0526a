/*
 * Asks AppMetrica for a deferred deeplink and routes the answer through the listener's two
 * callbacks. A loaded link is turned into a Uri, parsed into a destination, tracked together with
 * the user's worker status, and passed to the pending logged-in processor. Listener errors are
 * reported unless they are parse or no-referrer errors. A link that fails to parse is reported as
 * an error and still forwarded, so tracking, reporting and opening all see the same link data and
 * parse result.
 */
package com.yandex.dalveto.androidapp.utils

import android.net.Uri

import com.yandex.crowd.core.errors.CrowdErrorType
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor
import com.yandex.dalveto.androidapp.deeplinks.LinkSource
import com.yandex.dalveto.androidapp.deeplinks.PendingDeepLinkData
import com.yandex.dalveto.androidapp.deeplinks.Result
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination
import com.yandex.dalveto.androidapp.resources.user.UserManager

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.DeferredDeeplinkListener

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as AppMetricaErrorId
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApplicationError as DeeplinkErrorId
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent

import reporting.ErrorReporter as AnalyticsReporter

class AppMetricaDefferedDeeplinkInteractor(
    private val deepLinkEventsTrackerInteractor: DeepLinkEventsTrackerInteractor,
    private val pendingLoggedInDeeplinkProcessor: PendingLoggedInWorkerDeeplinkProcessor,
    private val userManager: UserManager
) {
    /**
     * Each callback only delegates to the private handlers below, so all handling happens there.
     */
    fun requestAndHandleDefferedDeeplink() {
        AppMetrica.requestDeferredDeeplink(object : DeferredDeeplinkListener {
            override fun onDeeplinkLoaded(deeplink: String) = handleDeeplink(deeplink)
            override fun onError(errType: DeferredDeeplinkListener.Error, s: String?) =
                handleError(errType, s)
        })
    }

    private fun handleError(errType: DeferredDeeplinkListener.Error, s: String?) {
        // Both of these error types return without any report. Any other type is reported with a
        // message made of the error description and the optional text. A null text shows up as
        // "description: null".
        if (errType == DeferredDeeplinkListener.Error.PARSE_ERROR
            || errType == DeferredDeeplinkListener.Error.NO_REFERRER
        ) {
            // ignore
            return
        }
        AnalyticsReporter.report(
            ErrorEvent(
                DeeplinkErrorId.DEFFERED_DEEPLINK_APPMETRICA_ERROR,
                CrowdErrorType.DEFFERED_DEEPLINK_APPMETRICA_ERROR,
                RuntimeException("${errType.description}: $s")
            )
        )
    }

    private fun handleDeeplink(s: String) {
        // The same Uri is used for parsing and for the PendingDeepLinkData tagged
        // APPMETRICA_DEFFERED, so the tracker and the processor get matching values.
        val uri = Uri.parse(s)
        val parseResult = DalvetoDeeplinkDestination.parseUri(uri)
        val linkInfo = PendingDeepLinkData(uri, LinkSource.APPMETRICA_DEFFERED)
        // This source always reports isAppNotLaunched as false. The report is sent before the parse
        // result is checked, so failed links are tracked too.
        deepLinkEventsTrackerInteractor.reportDeepLinkReceived(
            linkInfo,
            parseResult,
            isAppNotLaunched = false,
            isUserLoggedIn = userManager.isWorker
        )

        // A failure is reported but does not return early. The link and its failed result still
        // reach openDeeplink below.
        if (parseResult.result == Result.FAILURE) {
            handleAppmetricaDefferedDeeplinkError(s)
        }

        pendingLoggedInDeeplinkProcessor.openDeeplink(linkInfo, parseResult)
    }

    /**
     * The exception message holds the raw string that arrived from AppMetrica rather than the Uri,
     * so the unsupported text appears as received.
     */
    private fun handleAppmetricaDefferedDeeplinkError(parsedDeepLink: String) {
        AnalyticsReporter.report(
            ErrorEvent(
                AppMetricaErrorId.APPMETRICA_DEFFERED_DEEPLINK_PARSE_ERROR,
                CrowdErrorType.APPMETRICA_DEFFERED_DEEPLINK_PARSE_ERROR,
                IllegalStateException("deeplink is not supported: '${parsedDeepLink}'")
            )
        )
    }
}
