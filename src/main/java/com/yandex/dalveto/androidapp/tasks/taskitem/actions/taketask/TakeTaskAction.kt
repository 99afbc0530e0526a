/*
 * Contract for taking a task from a pool; implementations differ in how they present the created
 * assignment.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.Task

interface TakeTaskAction {

    fun takeTask(pool: TaskSuitePool,
                 taskSuiteId: String?,
                 projectQuotaLeft: Int?,
                 finishedTasks: List<Task>)

}
