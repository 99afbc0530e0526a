/*
 * Shows one map task as a card: at construction the holder finds its card, text, status and
 * loading views once and builds a single TaskControls from the map callbacks. The factory makes
 * four control sets, available, reserved, finishing and pending, and TaskControlsImpl combines
 * them. The callbacks are read only here, so later rebinds reuse the same actions. bindControls
 * pushes the group, suite and quota for the current item into the controls container.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.content.Context
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import collections.CollectionSizes

import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewGroupImpl
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer
import com.yandex.dalveto.androidapp.tasks.control.ItemControlsFactory
import com.yandex.dalveto.androidapp.tasks.control.TaskControls
import com.yandex.dalveto.androidapp.tasks.map.pin.item.MapTaskCallbacks
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskControlsImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData


internal class MapTaskItemViewHolder(view: View, callbacks: MapTaskCallbacks) : RecyclerView.ViewHolder(view) {

    val cardView: CardView = view.findViewById(R.id.card_view)
    val controlsContainer: ControlsContainer = view.findViewById(R.id.controls_container)
    val title: SelfhiddingTextView = view.findViewById(R.id.title)
    val statusView: StatusViewGroupImpl = view.findViewById(R.id.status_layout)
    val description: SelfhiddingTextView = view.findViewById(R.id.description)
    val loadingView: LoadingView = view.findViewById(R.id.blocking_loading)

    /**
     * Built once per holder and kept for every item this holder is rebound to, so the callbacks
     * can't be swapped per item.
     */
    private val taskControls: TaskControls = createTaskControls(itemView.context, callbacks)

    private fun createTaskControls(context: Context, callbacks: MapTaskCallbacks): TaskControls {
        // The available set receives the reserve and take actions, in that order.
        val available = ItemControlsFactory.buildAvailableForMapTask(
            context,
            callbacks.reserveTaskAction(),
            callbacks.takeTaskAction()
        )
        val reserved = ItemControlsFactory.buildMapReserved(context, callbacks.resumeTaskAction(), callbacks.getDirectionsAction())
        // The finishing set is the only one built from the context alone, without any callback.
        val finishing = ItemControlsFactory.buildTaskFinishingControls(context)
        val pending = ItemControlsFactory.buildTaskPendingControls(
            context,
            callbacks.returnToActiveAction(),
            callbacks.taskSubmitAction()
        )
        return TaskControlsImpl(available, reserved, finishing, pending)
    }

    /**
     * A null projectQuotaLeft is passed through unchanged as quotaLeft.
     */
    fun bindControls(taskSuitePoolsGroup: GroupCommonDataViewModel, taskSuiteData: TaskSuiteData, projectQuotaLeft: Int?) {
        // Map cards always bind with an empty finishedTasks size and with mapTaskSuggestion false,
        // whatever the task suite holds.
        taskControls.bind(
            controlsContainer = controlsContainer,
            group = taskSuitePoolsGroup,
            taskSuite = taskSuiteData,
            quotaLeft = projectQuotaLeft,
            finishedTasks = CollectionSizes.empty(),
            mapTaskSuggestion = false
        )
    }
}
