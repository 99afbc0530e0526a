/*
 * A platform-neutral copy of a received push, so delegates need not depend on one push SDK's
 * message class. data holds the key-value payload, and notification is null for a data-only push.
 * Collections are lists rather than arrays, so equals and hashCode compare contents.
 */
package com.yandex.dalveto.androidapp.notifications.push.domain.entity

import android.net.Uri

/**
 * A push message as Firebase or Huawei push services deliver it, in one shape for both.
 */
data class DalvetoRemoteMessage(
    val from: String?,
    val to: String?,
    val messageId: String?,
    val messageType: String?,
    val priority: Int,
    val originalPriority: Int,
    val sentTime: Long,
    val ttl: Int,
    val collapseKey: String?,
    val data: Map<String, String>,
    val notification: Notification?
) {

    /**
     * The display part of a push. Its flags are plain Booleans, while optional numbers, URIs and
     * lists are nullable when the push leaves them out.
     */
    data class Notification(
        val title: String?,
        val titleLocalizationKey: String?,
        val titleLocalizationArgs: List<String>?,
        val body: String?,
        val bodyLocalizationKey: String?,
        val bodyLocalizationArgs: List<String>?,
        val icon: String?,
        val imageUrl: Uri?,
        val sound: String?,
        val tag: String?,
        val color: String?,
        val clickAction: String?,
        val channelId: String?,
        val link: Uri?,
        val ticker: String?,
        val sticky: Boolean,
        val localOnly: Boolean,
        val defaultSound: Boolean,
        val defaultVibrateSettings: Boolean,
        val defaultLightSettings: Boolean,
        val notificationPriority: Int?,
        val visibility: Int?,
        val notificationCount: Int?,
        val eventTime: Long?,
        val lightSettings: List<Int>?,
        val vibrateTimings: List<Long>?
    )
}
