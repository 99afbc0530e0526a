/*
 * List item with no data that matches other bottom items only by type and itemId; content and
 * payload checks fall to the AdapterItem defaults.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class TransactionsBottomViewModel(override val itemId: Long) : AdapterItem {
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is TransactionsBottomViewModel && itemId == other.itemId
    }

    override fun areContentsTheSame(other: AdapterItem): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun getChangePayload(other: AdapterItem): Any? {
        return super.getChangePayload(other)
    }
}
