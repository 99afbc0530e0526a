/*
 * Binds a button for an available task group. Each bind sets the label from the group's flags and
 * pool type. It also sets a click listener that records an accepted map suggestion when the group
 * was suggested, then passes the group's first pool and the other bind arguments to
 * TakeTaskAction.takeTask.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.widget.Button
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestionTracker
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskAction

class TakeButton(
    private val buttonView: Button,
    private val takeTaskAction: TakeTaskAction
) : AvailableControlButton {

    /**
     * Check order matters. A special map training task gets the OTHER pool label even when
     * isTraining is also set. Plain training uses the fixed training string. Any other group uses
     * its own non-null pool type's label.
     */
    private fun resolveButtonText(group: GroupCommonDataViewModel): CharSequence {
        return buttonView.context.let { context ->
            when {
                group.isSpecialMapTrainingTask ->
                    PoolType.OTHER.takeActionText(context)
                group.isTraining ->
                    context.getString(R.string.task_training__take)
                else ->
                    group.nonNullPoolType.takeActionText(context)
            }
        }
    }

    override fun bind(group: GroupCommonDataViewModel, taskSuiteId: String?, projectQuotaLeft: Int?, finishedTasks: List<Task>, mapTaskSuggestion: Boolean) {
        buttonView.setOnClickListener {
            // The PREVIEW acceptance is tracked only for map suggestions, and before the take
            // call.
            if (mapTaskSuggestion) {
                MapTaskSuggestionTracker.trackSuggestionAccepted(MapTaskSuggestionTracker.Source.PREVIEW)
            }
            // Only the group's first pool is taken, and its actualPool is what gets passed on.
            takeTaskAction.takeTask(group.requireFirstPool.actualPool,
                taskSuiteId, projectQuotaLeft, finishedTasks)
        }
        // The label is recomputed on every bind along with the new listener.
        buttonView.setText(resolveButtonText(group))
    }

}
