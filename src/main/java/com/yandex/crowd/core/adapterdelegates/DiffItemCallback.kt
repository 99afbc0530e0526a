/*
 * Hands each DiffUtil question to the old item, with the new one as argument, so the old item's
 * class decides; AdapterItem's defaults compare with equals and give no payload.
 */
package com.yandex.crowd.core.adapterdelegates

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs [AdapterItem]s by asking the items themselves.
 */
class DiffItemCallback : DiffUtil.ItemCallback<AdapterItem>() {

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        oldItem.areContentsTheSame(newItem)

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? =
        oldItem.getChangePayload(newItem)
}

typealias AdapterItemDiffCallback = DiffItemCallback

typealias ListDiffCallback = DiffItemCallback
