/*
 * Callback for a request to return to the task list.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.common

interface OnGoToTaskListListener {

    fun onGoToTaskList()
}
