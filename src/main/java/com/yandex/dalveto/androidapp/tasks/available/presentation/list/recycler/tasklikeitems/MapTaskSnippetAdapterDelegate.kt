/*
 * Renders map-task rows: matching MAP items and binding come from TaskSnippetAdapterDelegates,
 * while this delegate builds the map snippet view.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTaskCallbacks
import com.yandex.dalveto.androidapp.tasks.common.OnSnippetSelectListener
import com.yandex.dalveto.androidapp.tasks.reserved.recycler.SnippetTaskItemViewHolder
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemFactory
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksCallbacks

/**
 * Unlike in the list delegate, callbacks is not a property here; it reaches only the base class
 * for binding, and the map snippet factory is not given it.
 */
class MapTaskSnippetAdapterDelegate(
    private val onSnippetSelectListener: OnSnippetSelectListener,
    private val bookmarksCallbacks: BookmarksCallbacks,
    callbacks: AvailableTaskCallbacks
) : TaskSnippetAdapterDelegates(callbacks, ItemSnippetAdapterDelegate.SubType.MAP) {

    /**
     * The map factory receives only the selection and bookmark listeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context

        return SnippetTaskItemViewHolder(
            SnippetTaskItemFactory.createMapAvailableSnippet(
                context,
                parent,
                onSnippetSelectListener,
                bookmarksCallbacks
            )
        )
    }

}
