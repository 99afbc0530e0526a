package com.yandex.dalveto.androidapp.notifications.push.domain.entity

/**
 * What the backend's push subscription is made of: the worker, the app on this device, its push
 * token and the push platform that delivers to it.
 */
data class SubscriptionDetails(
    val puid: Long,
    val uuid: String,
    val deviceId: String,
    val pushToken: String,
    val platform: String
)
