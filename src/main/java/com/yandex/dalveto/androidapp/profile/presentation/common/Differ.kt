package com.yandex.dalveto.androidapp.profile.presentation.common

/**
 * Tells what changed between an old value and a new one.
 */
interface Differ<T, R> {

    fun calculateDiff(oldItem: T, newItem: T): R
}
