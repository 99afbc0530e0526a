package com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api

import android.util.SparseIntArray

/**
 * Forwards to put, replacing any value already stored under key.
 */
fun SparseIntArray.set(key: Int, value: Int) {
    put(key, value)
}
