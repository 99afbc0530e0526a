/*
 * List entry for a section heading in the notification settings list, identified by its title
 * resource.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.list

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.core.recyclerview.IdentifiedListItem

data class CategoryItem(
        @StringRes private val titleRes: Int
) : IdentifiedListItem() {

    /**
     * The id comes from the title resource, so two categories with the same title get the same id.
     */
    override fun getId(): Long = titleRes.toLong()

    override fun getViewType(): Int = NotificationSettingsAdapter.ItemType.CATEGORY.id

    /**
     * The adapter must create a CategoryViewHolder for the CATEGORY view type, or this cast
     * throws.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as CategoryViewHolder).bind(titleRes)
    }
}
