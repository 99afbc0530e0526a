/*
 * Runs a block while holding a CloseableList's lock and returns its result.
 */
@file:JvmName("CloseableListKt")

package com.yandex.dalveto.androidapp.utils

import kotlin.concurrent.withLock

internal inline fun <R> CloseableList<*>.withLock(block: () -> R): R {
    lock.withLock {
        return block()
    }
}
