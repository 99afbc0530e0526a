package com.yandex.crowd.core.adapterdelegates

import androidx.recyclerview.widget.RecyclerView

/**
 * An item of a delegation adapter list. It tells the list differ whether another item stands for
 * the same row, whether that row looks the same, and what changed between the two.
 */
interface AdapterItem {

    val itemId: Long
        get() = RecyclerView.NO_ID

    fun areItemsTheSame(other: AdapterItem): Boolean = this == other

    fun areContentsTheSame(other: AdapterItem): Boolean = this == other

    /**
     * Null rebinds the row in full; any other value is handed to the delegate as the payload of a
     * partial bind.
     */
    fun getChangePayload(other: AdapterItem): Any? = null

    companion object {

        /**
         * Payload of a partial bind in which nothing the delegate draws has changed.
         */
        @JvmField
        val NO_CHANGE: Any = Any()
    }
}

typealias DiffItem = AdapterItem

typealias ListItem = AdapterItem
