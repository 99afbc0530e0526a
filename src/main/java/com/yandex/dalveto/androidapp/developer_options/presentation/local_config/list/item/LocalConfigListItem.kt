/*
 * Defines the three row kinds of the local config list (section header, config entry, trailing
 * spacer), each with a companion factory keyed by a layout resource id used as its view type. The
 * adapter side looks up a factory by view type to create holders, then calls bindViewHolder on the
 * item, which casts the holder to its own kind. That cast only succeeds when the holder came from
 * the factory with the same view type. Headers sort by a fixed order, and config rows are matched
 * by id.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.core.recyclerview.SpaceViewHolder
import com.yandex.dalveto.androidapp.core.recyclerview.ViewHolderFactory
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.LocalConfigAction

sealed class LocalConfigListItem : ListItem() {

    data class Header(
        val type: LocalConfig.Type
    ) : LocalConfigListItem(), Comparable<Header> {

        /**
         * The listener is unused because header holders take no input.
         */
        companion object Factory : ViewHolderFactory<LocalConfigAction.Wish, RecyclerView.ViewHolder>() {
            override fun getViewType(): Int =
                R.layout.list_item_header

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (LocalConfigAction.Wish) -> Unit
            ): RecyclerView.ViewHolder {
                return HeaderViewHolder(inflateView(parent))
            }
        }

        override fun getViewType(): Int =
            Factory.getViewType()

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) =
            (viewHolder as HeaderViewHolder).bind(this)

        /**
         * Fixed rank: TEST_ID 1, ENV 2, PLATFORM 3, so sorting headers for PLATFORM and TEST_ID
         * puts TEST_ID first.
         */
        private val order: Int
            get() = when (type) {
                LocalConfig.Type.TEST_ID -> 1
                LocalConfig.Type.ENV -> 2
                LocalConfig.Type.PLATFORM -> 3
            }

        override fun compareTo(other: Header): Int = compareValues(order, other.order)
    }

    data class Config(
        val id: String,
        val key: String,
        val value: String?
    ) : LocalConfigListItem() {

        companion object Factory : ViewHolderFactory<LocalConfigAction.Wish, RecyclerView.ViewHolder>() {
            override fun getViewType(): Int =
                R.layout.list_item_local_config

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (LocalConfigAction.Wish) -> Unit
            ): RecyclerView.ViewHolder {
                // This is where the interaction listener reaches the row, so taps and swipes on
                // config entries flow back as wishes.
                return ConfigViewHolder(inflateView(parent), listener)
            }
        }

        override fun getViewType(): Int =
            Factory.getViewType()

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) =
            (viewHolder as ConfigViewHolder).bind(this)

        /**
         * Two Config rows count as the same item when their ids match, even if the key or value
         * changed; content changes are still visible through data-class equals.
         */
        override fun sameAs(other: ListItem): Boolean {
            return other is Config && this.id == other.id
        }
    }

    /**
     * Has no fields, so equals treats every Footer as equal and hashCode returns one constant to
     * stay consistent with it.
     */
    class Footer : LocalConfigListItem() {

        companion object Factory : ViewHolderFactory<LocalConfigAction.Wish, RecyclerView.ViewHolder>() {
            override fun getViewType(): Int =
                R.layout.list_item_snippet_button_space

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (LocalConfigAction.Wish) -> Unit
            ): RecyclerView.ViewHolder {
                // Builds a SpaceViewHolder from the context and a dimension resource instead of
                // inflating the layout, so the layout id serves only as the view type key.
                return SpaceViewHolder(parent.context, R.dimen.max_snippet_button_height)
            }
        }

        override fun getViewType(): Int =
            Factory.getViewType()

        /**
         * Nothing to bind, since the spacer carries no data.
         */
        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {}

        override fun equals(other: Any?) = other is Footer

        override fun hashCode() = Footer::class.java.hashCode()
    }

    companion object {
        /**
         * Maps a view type back to its factory by comparing against each factory's layout id in
         * turn; any other value throws IllegalArgumentException.
         */
        fun getViewHolderFactory(@LayoutRes viewType: Int): ViewHolderFactory<LocalConfigAction.Wish, RecyclerView.ViewHolder> {
            return when (viewType) {
                Header.getViewType() -> Header
                Config.getViewType() -> Config
                Footer.getViewType() -> Footer
                else -> throw IllegalArgumentException("Unsupported view type: $viewType")
            }
        }
    }
}
