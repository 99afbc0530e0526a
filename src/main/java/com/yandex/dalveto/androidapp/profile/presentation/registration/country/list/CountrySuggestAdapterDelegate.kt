/*
 * Draws each country suggestion row in a RecyclerView. Binding a row shows the country name and
 * shows a mark only when the row is selected. A row click passes the bound item to the listener
 * given at construction, and recycling removes that click handler.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.country.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils

import views.setVisible

internal class CountrySuggestAdapterDelegate(
    private val listener: (CountrySuggestViewModel) -> Unit
) : LayoutAdapterDelegate(R.layout.list_item_country_suggest) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return CountryViewHolder(itemView)
    }

    /**
     * Only suggestion items reach this delegate, so the casts in binding and recycling depend on
     * this check.
     */
    override fun isForListItem(item: Any): Boolean = item is CountrySuggestViewModel

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        with(holder as CountryViewHolder) {
            item as CountrySuggestViewModel
            ViewUtils.updateText(tvName, item.country.name)
            ivMark.setVisible(item.isSelected)
            // The listener gets the item captured at bind time, so a click reports the row's
            // selection as it was when the row was last bound.
            itemView.setOnClickListener { listener(item) }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        with(holder as CountryViewHolder) {
            itemView.setOnClickListener(null)
        }
    }

    private class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivMark: ImageView = itemView.findViewById(R.id.iv_mark)
    }
}
