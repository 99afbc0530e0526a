/*
 * Immutable state of the text query row: its typed value, hint text, and whether the cursor and
 * hint show.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class QueryViewModel(
    val value: String = "",
    val hint: String = "",
    val isCursorVisible: Boolean = true,
    val isHintVisible: Boolean = true
) : AdapterItem
