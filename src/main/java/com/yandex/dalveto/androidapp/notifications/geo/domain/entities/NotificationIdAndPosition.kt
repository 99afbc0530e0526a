/*
 * Pairs a notification id with a position as one value.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.entities

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

data class NotificationIdAndPosition(
    val notificationId: Int,
    val position: Position)
