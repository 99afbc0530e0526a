/*
 * Binds map task items to rows inflated from the map task item layout inside a delegating
 * RecyclerView adapter. The delegate claims only MapTaskItemViewModel items and creates holders
 * that receive the shared callbacks. On each bind it fills the title, description and status,
 * toggles the loading view, sets up the controls, then adjusts the card's corner radius.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_GONE_TRANSFORMER
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.tasks.map.pin.item.MapTaskCallbacks

import textutils.formatText

class MapTaskItemAdapterDelegate(private val callbacks: MapTaskCallbacks, private val cornerRaduis: Float) :
        LayoutAdapterDelegate(R.layout.map_task_item_view) {

    override fun isForListItem(item: Any): Boolean = item is MapTaskItemViewModel

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = MapTaskItemViewHolder(itemView, callbacks)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        // These casts rely on the adapter routing here only items accepted by isForListItem and
        // holders made by createViewHolder; anything else throws ClassCastException.
        holder as MapTaskItemViewHolder
        item as MapTaskItemViewModel

        val blockInteraction = item.blockInteraction
        holder.title.init(formatText(item.taskSuiteData.taskSuiteTitle), item.taskSuitePoolsGroup.isRtl)
        holder.description.init(formatText(item.taskSuiteData.taskSuiteDescription), item.taskSuitePoolsGroup.isRtl)
        holder.statusView.bind(item.taskSuitePoolsGroup.assignment?.statusAssignment)

        holder.loadingView.updateVisibility(VISIBLE_GONE_TRANSFORMER(blockInteraction))
        holder.bindControls(item.taskSuitePoolsGroup, item.taskSuiteData, item.projectQuotaLeft)


        // For example, useCornerRadius false gives 0f, a square-cornered card; the radius is
        // written only when it differs from the current one.
        val newRadius = if (item.useCornerRadius) cornerRaduis else 0f
        if (holder.cardView.radius != newRadius) holder.cardView.radius = newRadius
    }
}
