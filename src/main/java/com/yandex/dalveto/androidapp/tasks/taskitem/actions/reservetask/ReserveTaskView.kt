/*
 * Declares the callback that reports a successful reservation to the user.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask

interface ReserveTaskView {
    fun onTaskReservedSuccess(maxDuration: Long, projectAssignmentsQuotaLeft: Int?)
}
