/*
 * Turns one achievement into an overview list row that binds its data to an AchievementViewHolder.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list.items

import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem

data class AchievementItem(
    val data: AchievementOverviewData
) : OverviewItem() {
    override fun getViewType() = ItemType.ITEM.id

    /**
     * The cast runs only after super.sameAs passes, since && short-circuits; rows then match by
     * achievement id alone, not name or icon.
     */
    override fun sameAs(other: ListItem): Boolean
        = super.sameAs(other) && data.id == (other as AchievementItem).data.id

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as AchievementViewHolder).bind(data)
    }
}
