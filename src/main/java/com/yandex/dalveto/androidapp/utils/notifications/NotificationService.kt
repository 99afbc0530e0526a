/*
 * Shows, lists and cancels the app's geo notifications; nullable results mean the platform
 * notification manager was unavailable.
 */
package com.yandex.dalveto.androidapp.utils.notifications

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

interface NotificationService {
    fun showGeoNotification(id: Int, position: Position?, count: Int, zoom: Float)
    fun getActiveNotificationsIds(): List<Int>?
    fun deleteAllNotificationsByIds(ids: List<Int>)
    fun hasActiveNotifications(): Boolean?
}
