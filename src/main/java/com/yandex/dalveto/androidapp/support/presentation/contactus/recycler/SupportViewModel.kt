/*
 * Contract for a support list row: a title string resource and an action value.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus.recycler

import androidx.annotation.StringRes

interface SupportViewModel<T> {
    @get:StringRes
    val titleRes: Int
    val action: T
}
