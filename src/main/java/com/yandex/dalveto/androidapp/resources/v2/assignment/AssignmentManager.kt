package com.yandex.dalveto.androidapp.resources.v2.assignment

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import wf.b_2
import wf.c0_2
import wf.t_2

/**
 * Solutions can be saved locally, scheduled for submit, or submitted directly.
 */
interface AssignmentManager {
    fun scheduleSync(immediate: Boolean)

    fun saveSolutionsLocally(assignmentId: String, solutions: MutableList<SolutionRepresentation?>): b_2

    fun scheduleSubmit(assignment: AssignmentExecution, solutions: List<SolutionRepresentation?>): b_2

    fun updateRx(assignment: AssignmentExecution): c0_2<*>

    fun update(assignment: AssignmentExecution)

    fun reactivate(assignment: AssignmentExecution): b_2

    fun saveForceSubmitAllowed(assignmentId: String, isAllowed: Boolean): b_2

    fun isForceSubmitAllowed(assignmentId: String): c0_2<Boolean>

    /**
     * This overload takes the solutions explicitly; the next one takes only the Wi-Fi-only flag.
     */
    fun submit(assignment: AssignmentExecution, solutions: List<SolutionRepresentation?>): c0_2<*>

    fun submit(assignment: AssignmentExecution, ignoreWifiOnly: Boolean): c0_2<*>

    /**
     * ignoreWifiOnly defaults to false, so callers that omit it keep the Wi-Fi-only restriction.
     */
    fun submitWithProgress(assignment: AssignmentExecution, ignoreWifiOnly: Boolean = false): t_2<*>

    fun skipRx(assignment: AssignmentExecution): c0_2<*>

    fun finishRx(assignment: AssignmentExecution, expire: Boolean): c0_2<*>

    fun updateExpiredAssignments(): c0_2<*>

    fun actualizePostAcceptAssignments(): c0_2<*>

    fun clearOldAssignments(): b_2

    fun actualizeOldAssignmentsIfNeed(): b_2

    /**
     * The ids list may contain null entries.
     */
    fun containsActiveAssignmentsFromListed(ids: List<String?>): c0_2<Boolean>

    fun returnToActiveIfSubmitting(assignment: AssignmentExecution)
}
