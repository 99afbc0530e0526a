/*
 * Single-method callback that receives AssignmentData; as a fun interface, a lambda can implement
 * it.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData

fun interface OnAcceptListener {
    fun onAccept(assignmentData: AssignmentData)
}
