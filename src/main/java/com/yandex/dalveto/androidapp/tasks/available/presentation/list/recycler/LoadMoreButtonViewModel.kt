/*
 * Single list item standing for the load-more footer; it matches only itself when items are
 * compared.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler

import com.yandex.crowd.core.adapterdelegates.AdapterItem

object LoadMoreButtonViewModel : AdapterItem {

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is LoadMoreButtonViewModel
    }
}
