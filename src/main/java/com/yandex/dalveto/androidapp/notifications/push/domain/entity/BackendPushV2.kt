/*
 * Models a version-2 backend push as one of two cases sharing pushId, notificationId and puid: a
 * Common push with title and body, or a badge update.
 */
package com.yandex.dalveto.androidapp.notifications.push.domain.entity

sealed class BackendPushV2 {
    abstract val pushId: String
    abstract val notificationId: NotificationId
    abstract val puid: Long

    // Backend sends either Common push data or BadgeUpdate.
    data class Common(
        override val pushId: String,
        override val notificationId: NotificationId,
        override val puid: Long,
        val title: String,
        val body: String
    ): BackendPushV2()

    /**
     * Carries only badge counters, with no title or body.
     */
    data class BadgeUpdate(
        override val pushId: String,
        override val notificationId: NotificationId,
        override val puid: Long,
        val badge: Badge
    ): BackendPushV2()
}
