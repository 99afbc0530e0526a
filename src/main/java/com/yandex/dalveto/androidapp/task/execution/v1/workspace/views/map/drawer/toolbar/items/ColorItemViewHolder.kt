/*
 * Binds a ColorItem to a RecyclerView row whose icon is a padded oval tinted with the item's
 * color. Taps forward the bound item's command to the listener passed in.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command

import dimens.Dimensions as DisplayUtils

class ColorItemViewHolder(
    itemView: View,
    commandListener: (Command) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val icon = itemView.findViewById<ImageView>(R.id.icon)
    private lateinit var item: ColorItem

    init {
        // Reads item at tap time, so bind must run before any click or the lateinit access throws.
        icon.setOnClickListener { commandListener(item.command) }
        icon.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
        })

        itemView.context.let { ctx ->
            val padding = DisplayUtils.dpToPx(14, ctx).toInt()
            icon.setPadding(padding, padding, padding, padding)
        }
    }

    fun bind(newItem: ColorItem) {
        item = newItem

        icon.isEnabled = item.isEnabled
        // Disabled swatches stay visible at 40% opacity and ignore taps.
        icon.alpha = if (item.isEnabled) 1f else 0.4f
        icon.imageTintList = ColorStateList.valueOf(item.color)
    }
}
