/*
 * Holds an immutable snapshot of a user's activity as nullable Long timestamps, counters and
 * durations plus two Boolean flags, with value equality from the data class.
 */
package com.yandex.dalveto.androidapp.feedback.domain.entities

/**
 * Every property is nullable, so each reader must handle null.
 */
data class UserHappinessState(
    val lastComplaintTs: Long?,
    val lastBadProjectRateTs: Long?,
    val lastCrashTs: Long?,
    val lastUnknownErrorTs: Long?,
    val lastTaskDoneTs: Long?,
    val firstGreenBalanceSeenTs: Long?,
    val sessionsCount: Long?,
    val firstSessionTs: Long?,
    val currentSessionStartTs: Long?,
    val versionTotalSessionDurationMs: Long?,
    val totalSessionDurationMs: Long?,
    val userIsNewbie: Boolean?,
    val userOpenedAvailableTasksMapScreen: Boolean?
)
