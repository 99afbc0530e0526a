/*
 * Builds and manages geo notifications that lead to the available-task map. showGeoNotification
 * builds a notification on the geo channel with two intents. Tapping it opens
 * MapAvailableTaskSelectorActivity, and removing it sends a broadcast to
 * GeoNotifcationDeleteActionBroadcastReciever. The notification is posted under GEO_TAG, and only
 * when notifications are enabled. Listing and cancelling filter on GEO_TAG, so the app's other
 * notifications are left alone. Each operation fetches the NotificationManager anew and does
 * nothing, or returns null, when it is unavailable.
 */
package com.yandex.dalveto.androidapp.utils.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotifcationDeleteActionBroadcastReciever
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.task.Source

import com.yandex.dalveto.androidapp.utils.ServiceUtils

import intents.PendingIntentFactory

class NotificationServiceImpl(
    private val context: Context,
    private val dateTimeProvider: DateTimeProvider
) : NotificationService {

    companion object {
        /**
         * Posted notifications are keyed by tag plus id, so this tag keeps geo ids apart from
         * notifications posted with another tag or none.
         */
        private const val GEO_TAG = "GEO_TAG"

        /**
         * Extra keys for the delete intent; they are public so the receiver can read them.
         */
        const val EXTRAS_CREATION_TIME = "EXTRAS_CREATION_TIME"
        const val EXTRAS_NOTIFICATION_ID = "EXTRAS_NOTIFICATION_ID"
    }

    /**
     * Looked up on every access rather than cached; it is null when the service cannot be
     * obtained.
     */
    private val notificationManager: NotificationManager?
        get() = ServiceUtils.getSystemService(context, NotificationManager::class.java)

    private fun buildGeoNotification(
        position: Position?,
        count: Int,
        zoom: Float,
        notificationId: Int
    ): Notification {
        return NotificationBuilderFactory
            .getGeoBuilder(context)
            .setContentTitle(
                context.getResources().getQuantityString(
                    R.plurals.geo_notification_title,
                    count,
                    count
                )
            )
            .setContentText(context.getString(R.string.task_choose))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_stat_icon_dalveto)
            .setContentIntent(createIntent(position, zoom, notificationId))
            .setDeleteIntent(createDeleteIntent(position, notificationId))
            .build()
    }

    private fun createDeleteIntent(position: Position?, notificationId: Int): PendingIntent {
        // Read separately from the tap intent's timestamp, so the two can differ slightly.
        val creationTime: Long = dateTimeProvider.now()
        val intent = Intent(context, GeoNotifcationDeleteActionBroadcastReciever::class.java).apply {
            action = "com.yandex.notifications.geo.NOTIFICATION_DELETED"
            putExtra(EXTRAS_NOTIFICATION_ID, notificationId)
            putExtra(EXTRAS_CREATION_TIME, creationTime)
        }

        // The request code is the position's hash, or 0 for a null position. With
        // FLAG_UPDATE_CURRENT, a later notification whose request code and intent match reuses
        // this PendingIntent and replaces its extras. For example, two notifications with null
        // positions share one set of id and time extras.
        return PendingIntentFactory.createBroadcast(context, position?.hashCode() ?: 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createIntent(
        position: Position?,
        zoom: Float,
        notificationId: Int
    ): PendingIntent {
        val creationTime: Long = dateTimeProvider.now()
        val mapTaskIntentBuilder = MapAvailableTaskSelectorActivity.IntentBuilder(context, Source.GEO_NOTIFICATION)
            .setFromGeoNotification(notificationId, creationTime)
            .putZoom(zoom)

        // A null position opens the map at the user's location; otherwise the given position is
        // passed to the map.
        if (position == null) {
            mapTaskIntentBuilder.openAtUserPosition()
        } else {
            mapTaskIntentBuilder.putPosition(position)
        }

        val intent = mapTaskIntentBuilder.build()
        // Starts the activity in a new task, as required when launching from a context that is not
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Uses the same position-hash request code as the delete intent, with the same rule for
        // replacing extras.
        return PendingIntentFactory.create(
            context,
            position?.hashCode() ?: 0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    override fun deleteAllNotificationsByIds(ids: List<Int>) {
        // Only notifications posted with GEO_TAG are cancelled; an empty list or an unknown id
        // does nothing.
        ids.forEach { id ->
            notificationManager?.cancel(GEO_TAG, id)
        }
    }

    override fun getActiveNotificationsIds(): List<Int>? {
        // activeNotifications lists notifications still shown. The result keeps the ids of this
        // package's GEO_TAG notifications, is empty if there are none, and is null if the manager
        // is unavailable.
        return notificationManager
            ?.activeNotifications
            ?.asSequence()
            ?.filter { sbNotification ->
                sbNotification.packageName == context.packageName
            }?.filter { sbNotification ->
                sbNotification.tag == GEO_TAG
            }?.map {
                it.id
            }?.toList()
    }

    override fun hasActiveNotifications(): Boolean? {
        // Counts notifications with any tag, not only geo ones.
        return notificationManager
            ?.activeNotifications
            ?.isNotEmpty()
    }

    override fun showGeoNotification(
        id: Int,
        position: Position?,
        count: Int,
        zoom: Float
    ) {
        // Read once into a local so the service is looked up a single time. The notification
        // argument is built only when the manager is non-null, because a safe call skips
        // evaluating its arguments.
        val notificationManager = notificationManager
        // When posting succeeds, an id already in use replaces the geo notification shown with
        // that id.
        notificationManager?.notifyIfPossible(
            context = context,
            tag = GEO_TAG,
            id = id,
            notification = buildGeoNotification(position, count, zoom, id)
        )
    }
}
