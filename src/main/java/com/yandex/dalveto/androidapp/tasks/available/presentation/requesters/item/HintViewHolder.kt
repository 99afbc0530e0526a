/*
 * Holds the hint row; bind sets nothing, so the row shows only its inflated layout.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.item

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class HintViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: RequestersListItem.Hint) {
    }
}
