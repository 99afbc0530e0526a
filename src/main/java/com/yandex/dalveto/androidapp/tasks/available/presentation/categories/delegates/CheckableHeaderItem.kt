/*
 * Carries the label and checked state bound by CheckableHeaderAdapterDelegate.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories.delegates

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class CheckableHeaderItem(
    val text: String,
    val isChecked: Boolean
) : AdapterItem
