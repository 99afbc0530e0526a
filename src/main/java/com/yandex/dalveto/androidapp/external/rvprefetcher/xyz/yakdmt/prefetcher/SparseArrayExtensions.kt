/*
 * Lets Kotlin index assignment such as array[key] = value call put on the three Android sparse
 * array types.
 */
package com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher

import android.util.SparseArray
import android.util.SparseIntArray
import android.util.SparseLongArray

operator fun <E> SparseArray<E>.set(index: Int, value: E) = put(index, value)

operator fun SparseIntArray.set(index: Int, value: Int) = put(index, value)

operator fun SparseLongArray.set(index: Int, value: Long) = put(index, value)
