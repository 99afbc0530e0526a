/*
 * Declares the two ways a resumed assignment is shown: a web link for partner tasks or the in-app
 * task activity.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask

import android.net.Uri

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

interface ResumeTaskView {
    fun showCreatedAssignmentInWeb(assignmentLink: Uri)

    fun startTaskActivity(pool: TaskSuitePool, assignment: AssignmentExecution)
}
