package com.yandex.dalveto.androidapp.core.recyclerview

import androidx.recyclerview.widget.RecyclerView

abstract class ListItem {

    abstract fun getViewType(): Int
    abstract fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder
    )

    /**
     * Returns whether this item is equal to the given other item
     */
    open fun exactlyMatches(other: ListItem): Boolean {
        return equals(other)
    }

    /**
     * Returns whether this object represents same on screen item as given other object
     */
    open fun sameAs(other: ListItem): Boolean {
        // Items without ids match any other item of the same view type.
        return getViewType() == other.getViewType()
    }

    /**
     * Returns the payload describing the change from the given other item, empty by default
     */
    open fun getChangePayload(other: ListItem): Any {
        return EMPTY_PAYLOAD
    }

    companion object {
        /**
         * Shared sentinel; Object equality is identity, so only this instance counts as empty.
         */
        @JvmField
        val EMPTY_PAYLOAD = Object()
    }
}
