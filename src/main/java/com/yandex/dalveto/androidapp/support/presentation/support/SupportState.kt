/*
 * Immutable state that the support screen renders; by default it is not loading and has no items.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

import com.yandex.dalveto.androidapp.support.presentation.support.list.SupportViewModel

data class SupportState(
    val loading: Boolean = false,
    val items: List<SupportViewModel> = emptyList()
)
