/*
 * Links one solution string to an assignment through assignmentId, under a numeric id.
 */
package com.yandex.dalveto.androidapp.storage.v2

data class AssignmentSolutionEntity(
    val id: Long,
    val assignmentId: String,
    val solution: String
)
