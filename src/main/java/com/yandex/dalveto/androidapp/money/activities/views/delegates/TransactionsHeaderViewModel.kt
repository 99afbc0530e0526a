/*
 * Identity is itemId alone, so toggling isReceiptsButtonVisible produces the same item with
 * changed content rather than a new item.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class TransactionsHeaderViewModel(
    override val itemId: Long,
    val isReceiptsButtonVisible: Boolean = false
) : AdapterItem {

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is TransactionsHeaderViewModel && itemId == other.itemId
    }
}
