/*
 * Holds a finished assignment's summary with a device-clock deadline; millisLeft subtracts the
 * current time on each read and turns negative after the deadline.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.assignment

import java.math.BigDecimal

data class LightweightDoneAssignment(
    val id: String,
    val poolId: Long,
    val projectId: Long,
    val status: AssignmentExecution.Status,
    val comment: String,
    val reward: BigDecimal,
    val localExpirationTime: Long,
    val taskSuiteTitle: String?,
    val createdTs: Long
) {
    val millisLeft: Long
        get() = localExpirationTime - System.currentTimeMillis()
}
