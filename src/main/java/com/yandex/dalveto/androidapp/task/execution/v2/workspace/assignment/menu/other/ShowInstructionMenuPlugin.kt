/*
 * Adds the instructions menu item, with its own icon, to the assignment menu. The item shows only
 * when the view settings allow instructions and the pool's lightweightTec reports that it has
 * some. Selecting it opens the instruction screen through the router, passing the project, pool
 * and assignment ids.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.menu.other

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentRouter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables

/**
 * menu > instructions
 */

class ShowInstructionMenuPlugin(
    private val router: AssignmentRouter,
    private val assignmentVariables: AssignmentVariables
) : MenuPlugin(
    0,
    R.id.menu_item_instructions,
    R.string.tasks_task_item_instructions,
    R.drawable.task_instructions,
    1
) {
    override fun isWaitForServicesSync(): Boolean = true

    /**
     * Both flags must be true. A pool without instructions hides the item even when the settings
     * enable it.
     */
    override fun isApplicable(): Boolean {
        return assignmentVariables.viewSpecSettings.isShowInstructions &&
                assignmentVariables.pool.lightweightTec.hasInstructions
    }

    override fun onMenuItemSelected() {
        val pool: TaskSuitePool = assignmentVariables.pool
        val assignment: AssignmentExecution = assignmentVariables.assignment
        // The project and pool ids come from the current pool, and the assignment id comes from
        // the current assignment.
        router.openInstruction(pool.projectId, pool.poolId, assignment.id)
    }
}
