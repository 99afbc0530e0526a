/*
 * Binds the tasks-count row that carries the expand/collapse arrow. Items of type
 * MapTaskArrowViewModel get a MapTaskArrowViewHolder inflated from map_tasks_arrow_down. Each bind
 * writes the pluralised task count and passes the arrow state on to the holder.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils


class MapTaskArrowAdapterDelegate : AdapterDelegate(R.layout.map_tasks_arrow_down) {
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = MapTaskArrowViewHolder(itemView)

    override fun isForListItem(item: Any) = item is MapTaskArrowViewModel

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        with((holder as MapTaskArrowViewHolder)) {
            val data = (item as MapTaskArrowViewModel)
            // tasksCount is passed twice: once to choose the plural form and once as the format
            // argument, so 1 selects the singular form and prints 1.
            ViewUtils.updateText(
                tasksCountView,
                itemView.context.resources.getQuantityString(
                    R.plurals.tasks_list_tasks_count,
                    data.tasksCount,
                    data.tasksCount
                )
            )
            setArrow(data.arrowState)
        }
    }
}
