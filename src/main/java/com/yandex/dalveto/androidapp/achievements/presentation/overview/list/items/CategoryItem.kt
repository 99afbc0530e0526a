/*
 * Turns a category name into a heading row of the overview list, bound through a
 * CategoryViewHolder.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items

import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem

data class CategoryItem(
    val name: String
) : OverviewItem() {
    override fun getViewType() = ItemType.CATEGORY.id

    /**
     * The cast runs only after super.sameAs passes; two headings count as the same row when their
     * names are equal.
     */
    override fun sameAs(other: ListItem): Boolean
        = super.sameAs(other) && name == (other as CategoryItem).name

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as CategoryViewHolder).bind(this)
    }
}
