/*
 * Renders list-type task rows. The base class matches items whose SubType is LIST and binds them,
 * while this delegate only builds the regular snippet view. The same callbacks go both to the
 * base, which uses them when binding, and to the factory for the created view.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTaskCallbacks
import com.yandex.dalveto.androidapp.tasks.common.OnSnippetSelectListener
import com.yandex.dalveto.androidapp.tasks.reserved.recycler.SnippetTaskItemViewHolder
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemFactory
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.BookmarksCallbacks

class ListTaskSnippetAdapterDelegate(
    private val onSnippetSelectListener: OnSnippetSelectListener,
    private val bookmarksCallbacks: BookmarksCallbacks,
    private val callbacks: AvailableTaskCallbacks
) : TaskSnippetAdapterDelegates(callbacks, ItemSnippetAdapterDelegate.SubType.LIST) {

    /**
     * Each call creates a new view from the parent's context, and the factory gets the selection,
     * bookmark and task callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context

        return SnippetTaskItemViewHolder(
            SnippetTaskItemFactory.createRegularAvailableSnippet(
                context,
                parent,
                onSnippetSelectListener,
                bookmarksCallbacks,
                callbacks
            )
        )
    }

}
