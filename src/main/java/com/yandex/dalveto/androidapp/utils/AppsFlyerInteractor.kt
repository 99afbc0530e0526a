package com.yandex.dalveto.androidapp.utils

import android.content.Context
import android.net.Uri
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor
import com.yandex.dalveto.androidapp.resources.user.UserManager
import reporting.ErrorReporter

/**
 * The app's side of AppsFlyer links: telling them from the others.
 */
class AppsFlyerInteractor(
    private val context: Context,
    private val userManager: UserManager,
    private val pendingLoggedInDeeplinkProcessor: PendingLoggedInWorkerDeeplinkProcessor,
    private val deepLinkEventsTrackerInteractor: DeepLinkEventsTrackerInteractor
) {

    /**
     * Called once the application starts. The worker's id reaches AppsFlyer when the worker
     * signs in, from UserManager, so nothing more is set up here.
     */
    fun init() = Unit

    fun isDeeplinkUriFromAppsFlyer(uri: Uri): Boolean {
        val host = uri.host ?: return false
        return host == ONELINK_HOST || host.endsWith(".$ONELINK_HOST")
    }

    /**
     * An AppsFlyer link that the app could not open.
     */
    fun handleAppsFlyerDeeplinkError(uri: String) {
        ErrorReporter.report("appsflyer_deeplink_error", mapOf("uri" to uri))
    }

    private companion object {
        const val ONELINK_HOST = "onelink.me"
    }
}
