/*
 * Pairs a done assignment with an optional duration in milliseconds. The assignment's fields are
 * exposed as read-only getters, so callers need not reach into the wrapped object.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.assignment

import java.math.BigDecimal

data class StatusAssignment(
    val assignment: LightweightDoneAssignment,
    val durationMillis: Long?
) {
    /**
     * Each getter reads the wrapped assignment on every access and caches nothing, so values
     * follow whatever that object returns.
     */
    val comment: String get() = assignment.comment
    val id: String get() = assignment.id
    val localExpirationTime: Long get() = assignment.localExpirationTime
    val millisLeft: Long get() = assignment.millisLeft
    val poolId: Long get() = assignment.poolId
    val projectId: Long get() = assignment.projectId
    val reward: BigDecimal get() = assignment.reward
    val status: AssignmentExecution.Status get() = assignment.status
    val taskSuiteTitle: String? get() = assignment.taskSuiteTitle
}
