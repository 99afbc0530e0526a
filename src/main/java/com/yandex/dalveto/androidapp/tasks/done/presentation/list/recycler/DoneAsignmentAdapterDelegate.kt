/*
 * Renders done assignments in a RecyclerView through the adapter-delegate framework. List items
 * that are DoneAsignmentViewModel get a DoneAsignmentViewHolder built from the done-list layout.
 * Each bind fills the reward, titles, hint, status and tags from the view model and its
 * assignment. User actions go out through the four constructor callbacks, which receive plain
 * pool, assignment and project ids rather than the view model. Listeners set during bind are
 * removed again in onViewRecycled, so a reused holder carries no handlers from its previous item.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.common.popup.DalvetoPopup
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.LightweightDoneAssignment
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.StatusAssignment

import textutils.formatText


/**
 * The callbacks are plain lambdas, so the delegate holds no presenter reference. The layout passed
 * to AdapterDelegate is the one each created holder is expected to contain.
 */
class DoneAsignmentAdapterDelegate(
    val onTaskSnippetClicked: (Long, String) -> Unit,
    val onShowRatingButtonClicked: (CallPlace, Long, Long) -> Unit,
    val onWriteToRequesterButtonClicked: (Long, String) -> Unit,
    val onCopyIdButtonClicked: (String) -> Unit
) : AdapterDelegate(
    R.layout.tasks_done_list_item_new
) {

    /**
     * Selects this delegate by runtime type alone, so any DoneAsignmentViewModel in the list is
     * rendered here.
     */
    override fun isForListItem(item: Any) = item is DoneAsignmentViewModel

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder = DoneAsignmentViewHolder(itemView)

    /**
     * Both casts assume the framework only passes holders and items this delegate accepted. A
     * mismatched holder or item throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val viewHolder = holder as DoneAsignmentViewHolder
        val assignmentViewModel = item as DoneAsignmentViewModel
        val assignment = assignmentViewModel.assignment

        // The assignment's single reward value becomes the range. The maximum and estimated
        // rewards stay null because the task is already done.
        viewHolder.reward.bind(
            rewardRange = Range(assignment.reward),
            isRewardRangeForNextTaskAfterTraining = false,
            maximumReward = null,
            estimatedReward = null,
            training = assignmentViewModel.isTraining,
            poolType = assignmentViewModel.poolType,
            isDoneTasksView = true
        )

        // Holders are reused, so partner tasks must clear the click listener explicitly. Otherwise
        // a listener set for an earlier non-partner item would keep opening that item.
        if (assignmentViewModel.isPartnerTask) {
            viewHolder.content.setOnClickListener(null)
        } else {
            viewHolder.content.setOnClickListener {
                onTaskSnippetClicked(assignment.poolId, assignment.id)
            }
        }
        viewHolder.content.setOnLongClickListener {
            onCopyIdButtonClicked(assignment.id)
            // Returning true consumes the long press, so the ordinary click does not also fire.
            true
        }

        if (assignmentViewModel.isPartnerTask) {
            ViewUtils.updateVisibility(viewHolder.hintSubTitle, View.VISIBLE)
            viewHolder.hintSubTitle.setText(R.string.done_assignment_task_with_partner_url)
        } else {
            ViewUtils.updateVisibility(viewHolder.hintSubTitle, View.GONE)
        }

        // For map tasks, the project title moves to the secondary line and the formatted
        // task-suite title takes the main line. Other tasks show the project title as the main
        // title and an empty secondary line.
        if (assignmentViewModel.isMapTask()) {
            viewHolder.extSubTitle.init(assignmentViewModel.projectTitle, assignmentViewModel.isRtl)
            viewHolder.title.init(formatText(assignment.taskSuiteTitle), assignmentViewModel.isRtl)
        } else {
            viewHolder.extSubTitle.init("")
            viewHolder.title.init(assignmentViewModel.projectTitle, assignmentViewModel.isRtl)
        }

        viewHolder.menuButton.setOnClickListener {
            showPopup(viewHolder, assignment)
        }

        viewHolder.statusView.bind(StatusAssignment(assignment, null))

        viewHolder.headerTags.updateTags(assignmentViewModel.tags, assignmentViewModel.isRtl)
    }

    /**
     * Dropping the three listeners releases the lambdas that captured the old assignment before
     * the holder is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as DoneAsignmentViewHolder
        viewHolder.content.setOnClickListener(null)
        viewHolder.content.setOnLongClickListener(null)
        viewHolder.menuButton.setOnClickListener(null)
    }

    /**
     * Inflates a fresh menu view on every tap, with no parent. Each menu action forwards the
     * assignment's ids and then dismisses the popup, so one choice closes the menu.
     */
    private fun showPopup(holder: DoneAsignmentViewHolder, assignment: LightweightDoneAssignment) {
        val popupContentView =
            LayoutInflater.from(holder.itemView.context).inflate(R.layout.done_item_menu_layout, null)

        val popupMenu = DalvetoPopup.Builder()
            .setContentView(popupContentView)
            .setOffsetY(holder.itemView.context.resources.getDimension(R.dimen.XS).toInt())
            .setPosition(57)
            .build(holder.itemView.context)

        popupContentView.findViewById<View>(R.id.write_to_requester).setOnClickListener {
            onWriteToRequesterButtonClicked(assignment.poolId, assignment.id)
            popupMenu.dismiss()
        }

        popupContentView.findViewById<View>(R.id.copy_id).setOnClickListener {
            onCopyIdButtonClicked(assignment.id)
            popupMenu.dismiss()
        }

        popupContentView.findViewById<View>(R.id.rate_project).setOnClickListener {
            onShowRatingButtonClicked(CallPlace.DONE_ITEM, assignment.poolId, assignment.projectId)
            popupMenu.dismiss()
        }

        // Shows the assignment id as the menu's subtitle, matching the value the copy action
        // sends.
        popupContentView.findViewById<TextView>(R.id.sub_title).text = assignment.id

        // The popup is anchored to the menu button that opened it.
        popupMenu.show(holder.menuButton)
    }
}
