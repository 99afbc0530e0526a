/*
 * Holds the value preselected when a selection opens; it may be null.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit

data class SelectionModel<T>(
    val value: T?
)
