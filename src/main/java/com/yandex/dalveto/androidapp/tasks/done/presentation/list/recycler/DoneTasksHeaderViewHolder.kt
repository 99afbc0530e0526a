/*
 * Looks up the header row's date, reward sum, task-count card and four per-status counter views
 * once when the holder is created, so each bind only sets text and visibility on these cached
 * references.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R

class DoneTasksHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val date: TextView = view.findViewById(R.id.date)
    val rewardSum: TextView = view.findViewById(R.id.reward_sum)
    /**
     * A plain View, since the delegate only toggles its visibility and anchors the popup to it.
     */
    val taskCountCard: View = view.findViewById(R.id.tasks_count)
    val approvedCountView: TextView = view.findViewById(R.id.approved_count)
    val rejectedCountView: TextView = view.findViewById(R.id.rejected_count)
    val submittingCountView: TextView = view.findViewById(R.id.submitting_count)
    val submittedCountView: TextView = view.findViewById(R.id.submitted_count)
}
