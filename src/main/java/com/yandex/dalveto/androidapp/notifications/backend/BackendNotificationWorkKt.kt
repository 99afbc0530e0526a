/*
 * Narrows an untyped map to only its entries whose key and value are both Strings.
 */
@file:JvmName("BackendNotificationWorkKt")

package com.yandex.dalveto.androidapp.notifications.backend

internal fun <K, V> Map<K, V>.asStringMap(): Map<String, String> = asSequence()
    .filter { it.key is String && it.value is String }
    .associate { (it.key as String) to (it.value as String) }
