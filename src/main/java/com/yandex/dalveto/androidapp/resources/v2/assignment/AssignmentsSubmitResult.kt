package com.yandex.dalveto.androidapp.resources.v2.assignment

/**
 * [containsNotSubmitedAssignments] indicates that there are some assignments that weren't actually considered
 * for a submit attempt.
 */
data class AssignmentsSubmitResult(
    val submitSuccessCount: Int = 0,
    val submitFailsCount: Int = 0,
    val containsNotSubmitedAssignments: Boolean = false
) {
    fun isNotEmpty() = !isEmpty()
    /**
     * containsNotSubmitedAssignments is ignored here, so a result with only that flag set still
     * counts as empty.
     */
    fun isEmpty() = submitFailsCount == 0 && submitSuccessCount == 0
}
