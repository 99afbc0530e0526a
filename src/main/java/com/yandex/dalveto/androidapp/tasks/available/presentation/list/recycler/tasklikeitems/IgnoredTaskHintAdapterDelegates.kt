/*
 * Inflates the ignored-hint snippet for this subtype and binds it. The description is a formatted
 * string holding the group's title. The button passes the group's bookmark info to the callback
 * given to the constructor.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo

/**
 * The row that stands for a task the worker chose to ignore: what it was, and a button that
 * brings it back.
 */
class IgnoredTaskHintAdapterDelegates(
    private val onRemoveFromIgnoreClicked: (BookmarkGroupInfo) -> Unit
) : ItemSnippetAdapterDelegate(SubType.HINT_OF_IGNORED_TASK) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        IgnoredTaskViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ignored_hint_snippet, parent, false))

    /**
     * The casts expect a holder made by onCreateViewHolder and an AvailableListItemData item;
     * anything else throws ClassCastException. The click listener is replaced on each bind, so a
     * recycled holder reports its latest group. Payloads are ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val viewHolder = holder as IgnoredTaskViewHolder
        val group = (item as AvailableListItemData).group
        viewHolder.description.text = viewHolder.context.getString(R.string.ignored_hint_content, group.title)
        viewHolder.unignore.setOnClickListener { onRemoveFromIgnoreClicked(group.bookmarkGroupInfo) }
    }
}
