/*
 * List entry for one notification setting. It carries the Notification, a title resource, summary
 * resources and the attention-dot flag, and hands all four to ItemViewHolder.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.list

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.core.recyclerview.IdentifiedListItem
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification

/**
 * As a data class, equality compares all four fields, while the id depends on titleRes alone.
 */
data class NotificationItem(
        private val notification: Notification,
        @StringRes private val titleRes: Int,
        private val summaryResItems: List<Int>,
        private val attentionDotEnabled: Boolean
) : IdentifiedListItem() {

    /**
     * Items with the same title resource share an id.
     */
    override fun getId(): Long = titleRes.toLong()

    override fun getViewType(): Int = NotificationSettingsAdapter.ItemType.ITEM.id

    /**
     * The adapter must create an ItemViewHolder for the ITEM view type, or this cast throws.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as ItemViewHolder).bind(notification, titleRes, summaryResItems, attentionDotEnabled)
    }
}
