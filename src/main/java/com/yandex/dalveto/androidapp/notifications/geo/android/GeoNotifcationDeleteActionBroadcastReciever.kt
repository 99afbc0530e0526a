/*
 * Listens for the geo notification deleted broadcast and reports the closed notification to the
 * geo notifications interactor, using the id and creation time from the intent extras.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.yandex.dalveto.androidapp.DalvetoApplication

class GeoNotifcationDeleteActionBroadcastReciever : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != ACTION_NOTIFICATION_DELETED) return

        // Nothing is tracked when no worker component is set, and missing extras arrive as 0.
        DalvetoApplication.getInjectManager().workerComponent?.geoNotificationsInteractor?.let {
            it.trackClosedNotification(
                intent.getIntExtra("EXTRAS_NOTIFICATION_ID", 0),
                intent.getLongExtra("EXTRAS_CREATION_TIME", 0)
            )
        }
    }

    companion object {
        const val ACTION_NOTIFICATION_DELETED = "com.yandex.notifications.geo.NOTIFICATION_DELETED"
    }
}
