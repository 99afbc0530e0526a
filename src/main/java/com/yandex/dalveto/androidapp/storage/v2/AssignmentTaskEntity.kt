/*
 * Links one task string to an assignment through assignmentId, under a numeric id.
 */
package com.yandex.dalveto.androidapp.storage.v2

data class AssignmentTaskEntity(
    val id: Long,
    val assignmentId: String,
    val task: String
)
