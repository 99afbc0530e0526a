package com.yandex.dalveto.androidapp.core.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs ListItems through their own rules: sameAs for the on-screen item, exactlyMatches for its
 * content, getChangePayload for what changed.
 */
class ListItemCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.sameAs(newItem)

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.exactlyMatches(newItem)

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any = newItem.getChangePayload(oldItem)
}
