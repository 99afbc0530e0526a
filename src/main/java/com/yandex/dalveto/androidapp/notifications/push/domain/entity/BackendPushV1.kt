/*
 * Holds one version-1 backend push: identifiers, versions, a raw JSON context, a timestamp,
 * display text and an optional deeplink.
 */
package com.yandex.dalveto.androidapp.notifications.push.domain.entity

import org.json.JSONObject

data class BackendPushV1(
    val pushId: String,
    val protocolVersion: Int,
    val notificationId: NotificationId,
    val notificationVersion: Int,
    val context: JSONObject,
    val serviceTimestamp: Long,
    val puid: Long,
    val title: String,
    val body: String,
    val deeplink: String?
)
