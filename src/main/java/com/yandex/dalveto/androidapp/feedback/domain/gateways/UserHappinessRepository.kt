/*
 * Stores timestamps, counters and flags about the user's experience, such as crash, complaint and
 * error times, session lengths and newbie status. UserHappinessInteractorImpl writes these values.
 * FeedbackInteractorImpl reads them to decide whether a rating prompt may appear. The blocking
 * loads and saves are annotated @WorkerThread, so they are meant to run off the main thread.
 */
package com.yandex.dalveto.androidapp.feedback.domain.gateways

import androidx.annotation.WorkerThread
import io.reactivex.Observable

interface UserHappinessRepository {
    /**
     * Exposes the stored state as an Rx stream.
     */
    fun stateUpdates(): Observable<com.yandex.dalveto.androidapp.feedback.domain.entities.UserHappinessState>

    /**
     * Callers in this document read a null load as never recorded: timestamps count as absent, and
     * durations and counts count as zero.
     */
    @WorkerThread fun loadLastCrashTs(): Long?
    @WorkerThread fun loadLastComplaintTs(): Long?
    @WorkerThread fun loadLastUnknownErrorTs(): Long?
    @WorkerThread fun loadLastBadProjectRateTs(): Long?
    @WorkerThread fun loadLastTaskDoneTs(): Long?
    @WorkerThread fun loadCurrentSessionStartTs(): Long?
    @WorkerThread fun loadTotalSessionDurationMillis(): Long?
    @WorkerThread fun loadVersionTotalDurationMillis(): Long?
    @WorkerThread fun loadHasUserOpenedAvailableTasksMapScreen(): Boolean?
    @WorkerThread fun loadFirstSessionTs(): Long?
    @WorkerThread fun loadFirstGreenBalanceSeenTs(): Long?
    @WorkerThread fun loadIsUserNewbie(): Boolean?
    @WorkerThread fun loadSessionsCount(): Long?

    @WorkerThread fun saveLastCrashTs(crashTs: Long)
    @WorkerThread fun saveLastComplaintTs(complaintTs: Long)
    @WorkerThread fun saveLastUnknownErrorTs(errorTs: Long)
    @WorkerThread fun saveLastBadProjectRateTs(errorTs: Long)
    @WorkerThread fun saveLastTaskDoneTs(taskDoneTs: Long)
    @WorkerThread fun saveCurrentSessionStartTs(sessionStartTs: Long)
    /**
     * Both totals are built up by adding each finished session's length. The version total is
     * reset to zero when a new version is registered.
     */
    @WorkerThread fun saveTotalSessionDurationMillis(durationMillis: Long)
    @WorkerThread fun saveVersionTotalDurationMillis(durationMillis: Long)
    @WorkerThread fun saveUserOpenedAvailableTasksMapScreen(wasOpened: Boolean)
    @WorkerThread fun saveFirstSessionTs(sessionTs: Long)
    @WorkerThread fun saveFirstGreenBalanceSeenTs(ts: Long)
    @WorkerThread fun saveIsUserNewbie(isNewbie: Boolean)
    @WorkerThread fun saveSessionsCount(count: Long)

}
