/*
 * Holds the views that one done-assignment row binds into, each looked up once by id when the
 * holder is created. DoneAsignmentViewHolder's fields are then reused on every bind and recycle
 * instead of repeating findViewById. A layout missing any of these ids makes construction fail for
 * the non-null fields.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewGroupImpl
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView
import com.yandex.dalveto.androidapp.tasks.taskitem.tags.HeaderTags

class DoneAsignmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The row's clickable container receives both the tap and the long-press listeners.
     */
    val content: ConstraintLayout = itemView.findViewById(R.id.doneTaskContent)
    val statusView: StatusViewGroupImpl = itemView.findViewById(R.id.status_layout)
    val menuButton: ImageButton = itemView.findViewById(R.id.card_menu)
    val headerTags: HeaderTags = itemView.findViewById(R.id.header_tags)
    val reward: RewardView = itemView.findViewById(R.id.reward)
    val extSubTitle: SelfhiddingTextView = itemView.findViewById(R.id.ext_sub_title)
    val title: SelfhiddingTextView = itemView.findViewById(R.id.title)
    val hintSubTitle: TextView = itemView.findViewById(R.id.hint_sub_title)
}
