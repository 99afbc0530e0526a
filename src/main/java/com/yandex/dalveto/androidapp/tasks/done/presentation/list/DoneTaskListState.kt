package com.yandex.dalveto.androidapp.tasks.done.presentation.list

import c2.p_2
import com.yandex.crowd.core.adapterdelegates.AdapterItem

/**
 * Data class, so equality covers both listItems and isScrollToTop.
 */
internal data class DoneTaskListState(
    val listItems: p_2<AdapterItem>,
    val isScrollToTop: Boolean
)
