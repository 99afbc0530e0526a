/*
 * Two ways to present a created assignment: in the app with the finished-task history, or as a web
 * page URI.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask

import android.net.Uri
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.task.Task

interface TakeTaskView {
    fun showCreatedAssignment(assignmentData: AssignmentData, finishedTasks: List<Task>)

    fun showCreatedAssignmentInWeb(partnerUrl: Uri)
}
