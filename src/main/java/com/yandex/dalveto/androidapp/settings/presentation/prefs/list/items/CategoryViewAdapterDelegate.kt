/*
 * Shows a CategoryViewModel as a section header by passing R.layout.preferences_category to
 * LayoutAdapterDelegate and wrapping the item view it receives in a CategoryViewHolder.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R

class CategoryViewAdapterDelegate : LayoutAdapterDelegate(R.layout.preferences_category) {
    override fun isForListItem(item: Any): Boolean = item is CategoryViewModel
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = CategoryViewHolder(itemView)

    /**
     * Both casts rely on isForListItem having matched; any other holder or item type would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        (holder as CategoryViewHolder)
            .preferenceCategory
            .bind(
                resTitle = (item as CategoryViewModel).titleRes,
                isHighlighted = item.isHighlighted
            )
    }
}
