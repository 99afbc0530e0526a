package com.yandex.crowd.core.adapterdelegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of an item that no other delegate of the list is for: an empty view, so that an item
 * the screen does not draw takes no room. It is for no item itself; [AdapterDelegates] falls
 * back to it.
 */
open class DefaultAdapterDelegate : AdapterDelegate() {

    override fun isForListItem(item: Any): Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(View(parent.context))
}
