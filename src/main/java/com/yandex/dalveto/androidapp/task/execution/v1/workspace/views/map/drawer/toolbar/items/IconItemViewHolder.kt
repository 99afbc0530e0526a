/*
 * Binds an IconItem to a RecyclerView row, setting the drawable and the enabled look on each bind.
 * Taps forward the bound item's command to the listener.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command

class IconItemViewHolder(
    itemView: View,
    commandListener: (Command) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val icon = itemView.findViewById<ImageView>(R.id.icon)
    private lateinit var item: IconItem

    init {
        // Looks up item when tapped, so a click before the first bind would throw on the
        // uninitialized lateinit.
        icon.setOnClickListener { commandListener(item.command) }
    }

    fun bind(newItem: IconItem) {
        item = newItem

        icon.isEnabled = item.isEnabled
        icon.alpha = if (item.isEnabled) 1f else 0.4f
        icon.setImageResource(item.icon)
    }
}
