/*
 * Shows an instructions button for a group's first pool in both the reserved and the available
 * state, and sends both bind paths through one private method that sets the listener and
 * visibility.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View
import android.widget.Button
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction

class InstructionsButton(
    private val buttonView: Button,
    private val showInstructionAction: ShowInstructionAction,
) : ReservedControlButton, AvailableControlButton {

    /**
     * The reserved path asserts that a pool exists and then takes the pool id from
     * requireFirstPool.
     */
    override fun bind(group: GroupCommonDataViewModel) {
        group.assertHasPool()
        bind(
            group.projectId,
            group.requireFirstPool.poolId,
            group.hasInstructions,
        )
    }

    /**
     * The available path accepts a group with no pool, since firstPoolId may be null; the suite,
     * quota, task and suggestion arguments are ignored.
     */
    override fun bind(
        group: GroupCommonDataViewModel,
        taskSuiteId: String?,
        projectQuotaLeft: Int?,
        finishedTasks: List<Task>,
        mapTaskSuggestion: Boolean,
    ) {

        bind(
            group.projectId,
            group.firstPoolId,
            group.hasInstructions,
        )
    }

    private fun bind(projectId: Long, poolId: Long?, hasInstructions: Boolean) {
        // With no pool the button is hidden and any earlier listener stays; with pool 7 and
        // hasInstructions false, the button is wired but hidden.
        if (poolId == null) {
            buttonView.visibility = View.GONE
        } else {
            buttonView.setOnClickListener {
                // isTraining is passed as false here, even for training groups.
                showInstructionAction.showInstruction(
                    projectId = projectId,
                    poolId = poolId,
                    isTraining = false,
                )
            }
            buttonView.visibility = if (hasInstructions) View.VISIBLE else View.GONE
        }
    }
}
