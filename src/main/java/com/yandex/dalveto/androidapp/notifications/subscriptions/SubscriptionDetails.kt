/*
 * Identifiers and push token that the subscribe and unsubscribe requests use.
 */
package com.yandex.dalveto.androidapp.notifications.subscriptions

data class SubscriptionDetails(
    val yandexUid: Long,
    val uuid: String,
    val deviceId: String,
    val pushToken: String
)
