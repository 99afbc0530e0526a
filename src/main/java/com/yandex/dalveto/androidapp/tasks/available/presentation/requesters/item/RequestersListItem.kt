/*
 * Describes the rows of the requester list as a sealed set of items: a header, requester rows, a
 * hint and a footer. Each item type has a companion factory whose view type is a layout resource
 * id, and the item reports that same id. viewHolderFactoryOf maps an id back to the factory that
 * builds the holder, and the item's bindViewHolder then casts that holder to its own type and
 * fills it. Header and requester holders get the action listener from their factories; hint and
 * footer ignore it.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.item

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.core.recyclerview.RecyclableViewHolder
import com.yandex.dalveto.androidapp.core.recyclerview.SpaceViewHolder
import com.yandex.dalveto.androidapp.core.recyclerview.ViewHolderFactory
import com.yandex.dalveto.androidapp.databinding.ListItemRequesterBinding
import com.yandex.dalveto.androidapp.databinding.ListItemRequesterHeaderBinding
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.RequestersAction

/**
 * Lets each item reach its factory's view type as Factory.viewType, and lets the when branches
 * below match on Header.viewType and the others.
 */
private val ViewHolderFactory<*, *>.viewType: Int get() = getViewType()

sealed class RequestersListItem : ListItem() {

    // Data class, so two headers are equal exactly when their isChecked values match.
    data class Header(val isChecked: Boolean) : RequestersListItem() {

        companion object Factory : ViewHolderFactory<RequestersAction, RecyclerView.ViewHolder>() {
            override fun getViewType(): Int
                = R.layout.list_item_requester_header

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (RequestersAction) -> Unit
            ): RecyclerView.ViewHolder {
                return HeaderViewHolder(ListItemRequesterHeaderBinding.bind(inflateView(parent)), listener)
            }
        }

        /**
         * The cast holds only if the adapter pairs this item with a holder built by the factory
         * for the same view type.
         */
        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as HeaderViewHolder).bind(this)
        }

        /**
         * Item and factory share one layout id, so the holder created for this id is the one bound
         * here.
         */
        override fun getViewType(): Int = Factory.viewType
    }

    // Equality covers id, name and checked state, so toggling isChecked makes a different item.
    data class Requester(
        val requesterId: String,
        val requesterName: String,
        val isChecked: Boolean
    ) : RequestersListItem() {

        companion object Factory : ViewHolderFactory<RequestersAction, RecyclerView.ViewHolder>() {
            override fun getViewType(): Int
                = R.layout.list_item_requester

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (RequestersAction) -> Unit
            ): RecyclerView.ViewHolder {
                return RequesterViewHolder(ListItemRequesterBinding.bind(inflateView(parent)), listener)
            }
        }

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as RequesterViewHolder).bind(this)
        }

        override fun getViewType(): Int = Factory.viewType
    }

    class Hint : RequestersListItem() {

        companion object Factory : ViewHolderFactory<RequestersAction, RecyclerView.ViewHolder>() {
            override fun getViewType(): Int
                = R.layout.list_item_requester_hint

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (RequestersAction) -> Unit
            ): RecyclerView.ViewHolder {
                return HintViewHolder(inflateView(parent))
            }
        }

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as HintViewHolder).bind(this)
        }

        /**
         * Hint has no fields, so every Hint instance counts as equal to every other.
         */
        override fun equals(other: Any?): Boolean = other is Hint

        override fun getViewType(): Int = Factory.viewType

        /**
         * Uses the class's hash so all equal Hint instances also hash alike.
         */
        override fun hashCode(): Int = Hint::class.java.hashCode()
    }

    class Footer : RequestersListItem() {

        companion object Factory : ViewHolderFactory<RequestersAction, RecyclerView.ViewHolder>() {
            override fun getViewType(): Int
                = R.layout.list_item_snippet_button_space

            override fun createViewHolder(
                parent: ViewGroup,
                listener: (RequestersAction) -> Unit
            ): RecyclableViewHolder {
                // The footer is only blank space sized by the max snippet button height, so the
                // listener goes unused and binding does nothing.
                return SpaceViewHolder(parent.context, R.dimen.max_snippet_button_height)
            }
        }

        override fun equals(other: Any?): Boolean = other is Footer

        override fun getViewType(): Int = Factory.viewType

        override fun hashCode(): Int = Footer::class.java.hashCode()

        override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            // Do nothing.
        }
    }

    companion object {

        /**
         * Reverses the view type mapping: for example R.layout.list_item_requester yields the
         * Requester factory. Any id not listed throws IllegalArgumentException.
         */
        fun viewHolderFactoryOf(viewType: Int): ViewHolderFactory<RequestersAction, RecyclerView.ViewHolder> {
            return when (viewType) {
                Header.viewType -> Header
                Hint.viewType -> Hint
                Requester.viewType -> Requester
                Footer.viewType -> Footer
                else -> throw IllegalArgumentException("Unsupported view type: $viewType")
            }
        }
    }
}
