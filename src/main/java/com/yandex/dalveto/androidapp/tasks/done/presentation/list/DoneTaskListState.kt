/*
 * Pairs the paged adapter rows with a flag asking the view to scroll to the top.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list

import androidx.paging.PagedList
import com.yandex.crowd.core.adapterdelegates.AdapterItem

internal data class DoneTaskListState(
    val listItems: PagedList<AdapterItem>,
    val isScrollToTop: Boolean
)
