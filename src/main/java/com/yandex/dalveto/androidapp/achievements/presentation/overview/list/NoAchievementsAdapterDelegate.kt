/*
 * Draws the empty-state row, shown when the list holds the NoAchievementsViewModel marker. Binding
 * wires the row's button to a callback for choosing tasks, and recycling removes it. The row has
 * no data to show, so the bound item and payloads are ignored.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview.list

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R

class NoAchievementsAdapterDelegate(private val onChooseTasksClickListener: () -> Unit) :
    AdapterDelegate(R.layout.list_item_no_achievements) {

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return ViewHolder(itemView)
    }

    override fun isForListItem(item: Any): Boolean {
        return item is NoAchievementsViewModel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        holder as ViewHolder
        // The callback takes no arguments because every empty-state row triggers the same action.
        holder.btnChooseTasks.setOnClickListener {
            onChooseTasksClickListener()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ViewHolder
        // Clearing the listener keeps a recycled holder from firing the callback through its stale
        // button.
        holder.btnChooseTasks.setOnClickListener(null)
    }

    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnChooseTasks: Button = itemView.findViewById(R.id.btn_choose_tasks)
    }
}
