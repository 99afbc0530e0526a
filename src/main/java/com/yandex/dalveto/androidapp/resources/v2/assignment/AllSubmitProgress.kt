/*
 * Describes batch submission as two counts plus the current assignment's progress, all defaulting
 * to zero.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

@Suppress("UNUSED")
data class AllSubmitProgress(
    val submittedAssignments: Int = 0,
    val assignmentsToSubmit: Int = 0,
    val currentAssignmentProgress: AssignmentsProgress = ExactProgress(0.0)
)
