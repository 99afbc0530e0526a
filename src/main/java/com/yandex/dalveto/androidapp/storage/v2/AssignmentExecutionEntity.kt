/*
 * Holds one assignment execution as an immutable data class, with equality and copy generated from
 * all fields.
 */
package com.yandex.dalveto.androidapp.storage.v2

/**
 * Creation, last-modified and local-expiration timestamps are required, while the submitted,
 * accepted, rejected, skipped and expired timestamps are nullable, as are the location, task suite
 * and quota fields.
 */
data class AssignmentExecutionEntity(
    val id: String,
    val taskSuiteId: String?,
    val taskSuiteTitle: String?,
    val taskSuiteDescription: String?,
    val latitude: Double?,
    val longitude: Double?,
    val poolId: Long,
    val comment: String,
    val status: String,
    val reward: String,
    val projectId: Long,
    val projectAssignmentsQuotaLeft: Int?,
    val rewardChangeReason: String?,
    val isForceSubmitAllowed: Boolean?,
    val localSubmittedTimestamp: Long?,
    val localExpirationTimestamp: Long,
    val lastModifiedTimestamp: Long,
    val createdTimestamp: Long,
    val submittedTimestamp: Long?,
    val acceptedTimestamp: Long?,
    val rejectedTimestamp: Long?,
    val skippedTimestamp: Long?,
    val expiredTimestamp: Long?
)
