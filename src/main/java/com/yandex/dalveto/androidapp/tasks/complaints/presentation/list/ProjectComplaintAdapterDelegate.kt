/*
 * Draws each TaskComplaintViewModel as one text row. The delegation adapter picks this delegate
 * for items that pass isForListItem and builds holders through createViewHolder. Binding writes
 * the row's localized name into the holder's text view.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.presentation.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

class ProjectComplaintAdapterDelegate : LayoutAdapterDelegate(R.layout.list_item_project_complaint) {
    override fun isForListItem(item: Any): Boolean =
        item is TaskComplaintViewModel

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // The casts rely on the adapter passing only holders that this delegate created and items
        // that passed isForListItem.
        holder as ViewHolder
        item as TaskComplaintViewModel

        ViewUtils.updateText(holder.tvComplaint, item.name)
    }

    private class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so repeated binds do not search the view tree again.
         */
        val tvComplaint: TextView = itemView.findViewById(R.id.tvComplaint)
    }
}
