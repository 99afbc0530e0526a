/*
 * Bundles three integer counts that are handed to the shown-notification tracking call.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

data class NotificationsDeleteResult(
    val irrelevantNotificationsDeleted: Int,
    val oldNotificationsByMaxCountDeleted: Int,
    val activeNotifications: Int
)
