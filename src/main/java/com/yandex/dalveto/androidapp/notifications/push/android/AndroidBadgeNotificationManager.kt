/*
 * Posts and removes a single notification that shows a badge count and opens the available-tasks
 * deep link. notify builds a notification with the count in both its title and its number field,
 * then posts it through notifyIfPossible. cancel removes the notification by the same fixed id.
 * Because the id never changes, repeated notify calls replace the earlier notification instead of
 * adding more.
 */
package com.yandex.dalveto.androidapp.notifications.push.android

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager
import com.yandex.dalveto.androidapp.utils.InternalLinks
import com.yandex.dalveto.androidapp.utils.ServiceUtils
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory
import com.yandex.dalveto.androidapp.utils.notifications.notifyIfPossible
import intents.PendingIntentFactory

internal class AndroidBadgeNotificationManager(
    private val context: Context,
) : BadgeNotificationManager {
    companion object {
        /**
         * notify and cancel share this id, so changing it in only one place would leave the posted
         * notification impossible to cancel.
         */
        private const val NOTIFICATION_ID = 1000
    }

    /**
     * The getter looks the service up again on every access rather than caching it.
     */
    private val notificationManager: NotificationManager
        get() = ServiceUtils.getSystemService(context, NotificationManager::class.java)

    override fun notify(count: Int) {
        val notification = buildNotification(count)

        notificationManager.notifyIfPossible(context, id = NOTIFICATION_ID, notification = notification)
    }

    override fun cancel() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun buildNotification(count: Int): Notification {
        // The title resource is formatted with the app name and the count. For example, count 3
        // fills those two arguments with the app name and 3.
        val notificationTitle =
            context.getString(
                R.string.badge_update_notification_title,
                context.getString(R.string.app_name),
                count,
            )

        val builder = NotificationBuilderFactory.getBadgesBuilder(context)

        return builder.run {
            setContentTitle(notificationTitle)
            // The badge icon type is set to none, while the count is still passed through
            // setNumber.
            setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
            setNumber(count)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setAutoCancel(true)
            setOngoing(false)
            setSmallIcon(R.drawable.ic_stat_icon_dalveto)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every build
            // and refreshes its extras from the latest intent.
            setContentIntent(
                PendingIntentFactory.create(
                    context,
                    0,
                    InternalLinks.createBackendUriIntent(DalvetoDeeplinkDestination.AvailableTasks),
                    PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
        }.build()
    }
}
