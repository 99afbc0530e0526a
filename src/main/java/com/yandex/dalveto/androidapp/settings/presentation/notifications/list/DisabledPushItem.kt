/*
 * List entry with no data of its own, shown as the disabled-push row.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.list

import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.IdentifiedListItem

class DisabledPushItem : IdentifiedListItem() {

    /**
     * Uses the row's layout resource id as the item id, so that id stays fixed for every instance
     * of this item.
     */
    override fun getId(): Long = R.layout.preference_disabled_push.toLong()

    override fun getViewType(): Int = NotificationSettingsAdapter.ItemType.DISABLED_PUSH.id

    /**
     * Requires the adapter to pair the DISABLED_PUSH view type with DisabledPushViewHolder.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as DisabledPushViewHolder).bind()
    }
}
