/*
 * Returns the value stored for key, or creates, stores and returns a new one. Because V is bounded
 * by Any, a null from get can only mean the key is missing.
 */
package com.yandex.dalveto.androidapp.complains.domain.interactors

import androidx.collection.LongSparseArray

internal fun <V : Any> LongSparseArray<V>.getOrPut(key: Long, createWhatToPut : () -> V): V {
    return this.get(key) ?: createWhatToPut().also {
        this.put(key, it)
    }
}
