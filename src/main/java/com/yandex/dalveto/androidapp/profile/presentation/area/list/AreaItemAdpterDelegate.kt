/*
 * Binds area rows inflated from the area list item layout, filling in the area name and reporting
 * taps as selection actions through the listener passed to the constructor.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaSelectionAction

class AreaItemAdpterDelegate(
    private val listener: (AreaSelectionAction) -> Unit
) : AdapterDelegate(R.layout.list_item_area) {


    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return AreaViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        // Both casts throw if a row of another type arrives here, so they rely on isForListItem
        // having matched the item first.
        val h = holder as AreaViewHolder
        val i = item as AreaItemViewModel
        // The click listener is set again on every bind so that a recycled row reports the item it
        // now shows, not the one bound before.
        holder.itemView.setOnClickListener {
            listener(
                AreaSelectionAction.AreaItemSelectedAction(i)
            )
        }
        h.textViewAreaName.text = i.area.name

    }

    override fun isForListItem(item: Any) = item is AreaItemViewModel
}
