/*
 * Draws category header rows in the delegate-based achievements list. It claims only
 * CategoryViewModel items and inflates the category layout. On each bind it sets the header text.
 * It has no click handling, so there is nothing to undo on recycle.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.presentation.common.CategoryViewModel
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

class CategoryAdapterDelegate : AdapterDelegate(R.layout.list_item_achievement_category) {
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean {
        return item is CategoryViewModel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as ViewHolder
        item as CategoryViewModel

        // Text is set through ViewUtils.updateText rather than directly on the TextView.
        ViewUtils.updateText(holder.tvName, item.name)
    }

    /**
     * The name view is found once per holder and reused across binds.
     */
    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.categoryName)
    }
}
