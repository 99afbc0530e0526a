/*
 * Shows one local config entry as a key line and an optional value line, and turns taps and swipes
 * into wishes for the listener that the Config factory passes in. bind must run before any click
 * or swipe, because both handlers read the bound item to get its id.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.item

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.recyclerview.SwipeableViewHolder
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.LocalConfigAction

internal class ConfigViewHolder(
    itemView: View,
    private val interactionListener: (LocalConfigAction.Wish) -> Unit
) : RecyclerView.ViewHolder(itemView), SwipeableViewHolder {
    private val tvKey: TextView = itemView.findViewById(R.id.textViewKey)
    private val tvValue: TextView = itemView.findViewById(R.id.textViewValue)

    /**
     * Set only by bind; a click or swipe on a holder that was never bound would hit an
     * uninitialised lateinit.
     */
    private lateinit var item: LocalConfigListItem.Config

    init {
        // Registered once per holder, but item is read when the tap happens, so after recycling it
        // reports the id of the latest bound entry.
        itemView.setOnClickListener { interactionListener(LocalConfigAction.Wish.OnItemPressed(item.id)) }
    }

    fun bind(item: LocalConfigListItem.Config) {
        this.item = item

        ViewUtils.updateText(tvKey, item.key)
        // A null value shows as empty text, and the next line makes visibility depend on whether
        // the value is non-null.
        ViewUtils.updateText(tvValue, item.value ?: "")
        ViewUtils.updateVisibility(tvValue, ViewUtils.VISIBLE_GONE_TRANSFORMER(item.value != null))
    }

    /**
     * The position argument is ignored; the deletion is keyed by the bound item's id.
     */
    override fun onSwiped(position: Int) {
        interactionListener(LocalConfigAction.Wish.OnItemDeleted(item.id))
    }
}
