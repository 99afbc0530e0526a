/*
 * Shows the loading placeholder row of the map tasks list: any MapLoadingItemViewModel item gets a
 * MapLoadingItemViewHolder inflated from map_empty_item_view, and its loading view is shown on
 * bind.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R

class MapLoadingItemAdapterDelegate : AdapterDelegate(R.layout.map_empty_item_view) {
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return MapLoadingItemViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean {
        return item is MapLoadingItemViewModel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        (holder as MapLoadingItemViewHolder).loadingView.show()
    }

    /**
     * The loading view is hidden on recycle, so a reused holder stays hidden until its next bind
     * shows it again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as MapLoadingItemViewHolder).loadingView.hide()
    }
}
