/*
 * Pairs a uuid with a deviceId in a private type that only this file can see.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.work

private data class Identifiers(
    val uuid: String,
    val deviceId: String
)
