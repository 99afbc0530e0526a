/*
 * Delivers a deep link now if the user is a worker, otherwise holds it for later. openDeeplink
 * always reports scheduling first. It then either starts RootActivity with the link appended, or
 * stores the link until getPendingDeeplinkAndReset drains it. Only the latest pending link is
 * kept.
 */
package com.yandex.dalveto.androidapp.utils

import android.content.Context
import android.content.Intent
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkTransport
import com.yandex.dalveto.androidapp.deeplinks.ParseResult
import com.yandex.dalveto.androidapp.deeplinks.PendingDeepLinkData
import com.yandex.dalveto.androidapp.resources.user.UserManager
import java.util.concurrent.atomic.AtomicReference

class PendingLoggedInWorkerDeeplinkProcessor(
    private val applicationContext: Context,
    private val userManager: UserManager,
    private val deepLinkEventsTrackerInteractor: DeepLinkEventsTrackerInteractor,
) {

    /**
     * The AtomicReference makes concurrent set and getAndSet calls consistent, so a stored link is
     * handed out at most once.
     */
    private val pendingDeepLinkData = AtomicReference<PendingDeepLinkData?>(null)

    /**
     * Opens given deep link immediately if logged in worker or schedules deep link opening for later.
     */
    fun openDeeplink(deeplink: PendingDeepLinkData, parseResult: ParseResult) {
        deepLinkEventsTrackerInteractor
            .reportDeepLinkScheduled(deeplink, parseResult)
        if (userManager.isWorker()) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an activity.
            applicationContext.startActivity(
                DeeplinkTransport.appendDeeplink(Intent(applicationContext, RootActivity::class.java), deeplink)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return
        }
        // This overwrites any earlier link that has not been drained yet.
        pendingDeepLinkData.set(deeplink)
    }

    /**
     * Retrieves and clears latest deep link opening request, scheduled by [openDeeplink] method.
     */
    fun getPendingDeeplinkAndReset() = pendingDeepLinkData.getAndSet(null)
}
