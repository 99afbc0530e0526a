/*
 * Immutable snapshot of the area selection screen: search flag, query text, rows to show and an
 * optional error.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class AreaSelectionState(
    val searching: Boolean = false,
    val query: String = "",
    val listItems: List<AdapterItem> = emptyList(),
    val error: Throwable? = null
)
