package com.yandex.dalveto.androidapp.complains.domain.interactors

import y0.d_2

/**
 * createWhatToPut runs only when e returns null for the key.
 */
internal fun <V : Any> d_2<V>.getOrPut(key: Long, createWhatToPut : () -> V): V {
    return this.e(key) ?: createWhatToPut().also {
        this.j(key, it)
    }
}
