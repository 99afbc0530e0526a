/*
 * Models the rows of the notification-tracking settings list as a sealed hierarchy: one header row
 * and one row per resolved setting. Each row reports a view type equal to its layout resource id.
 * The adapter turns that id back into a factory through viewHolderFactoryOf to create the holder,
 * and the row then binds its own data into it.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.IdentifiedListItem
import com.yandex.dalveto.androidapp.core.recyclerview.ViewHolderFactory
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.ResolvedSetting
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction

sealed class SettingsListItem : IdentifiedListItem() {
    /**
     * As a data class, two setting rows are equal only when id, enabled flag and setting all
     * match, so a flipped toggle counts as changed content.
     */
    data class ResolvedSettingItem(
        override val id: Long,
        val enabled: Boolean,
        val setting: ResolvedSetting
    ) : SettingsListItem() {
        companion object Factory : ViewHolderFactory<SettingsAction, RecyclableViewHolder>() {
            override val viewType: Int
                get() = R.layout.list_item_notification_tracking

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (SettingsAction) -> Unit
            ): ResolvedSettingViewHolder {
                return ResolvedSettingViewHolder(inflateView(parent), listener)
            }
        }

        override val viewType: Int = Factory.viewType

        /**
         * The holder must have been created by this item's Factory; a holder of any other type
         * fails the cast.
         */
        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as ResolvedSettingViewHolder).bind(enabled, setting)
        }
    }

    class HeaderItem : SettingsListItem() {
        override val id: Long = 1L

        companion object Factory : ViewHolderFactory<SettingsAction, RecyclableViewHolder>() {

            override val viewType: Int
                get() = R.layout.item_notification_access

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (SettingsAction) -> Unit
            ): HeaderViewHolder {
                return HeaderViewHolder(inflateView(parent), listener)
            }
        }

        override val viewType: Int
            get() = Factory.viewType

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            // No-op
        }

        /**
         * Every HeaderItem equals every other one, which matches the constant hashCode of 1 taken
         * from the fixed id, so a new header is treated as the same unchanged item.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                else -> other?.javaClass == HeaderItem::class.java
            }
        }

        override fun hashCode(): Int {
            return id.toInt()
        }
    }

    companion object {
        /**
         * Maps the view type the adapter receives back to its factory; for example,
         * R.layout.item_notification_access gives HeaderItem.Factory, and any other layout id
         * throws.
         */
        fun viewHolderFactoryOf(viewType: Int): ViewHolderFactory<SettingsAction, RecyclableViewHolder> {
            return when (viewType) {
                HeaderItem.Factory.viewType -> HeaderItem.Factory
                ResolvedSettingItem.Factory.viewType -> ResolvedSettingItem.Factory
                else -> throw IllegalArgumentException("Unsupported view type: $viewType")
            }
        }
    }
}
