/*
 * Turns user events into stored facts through UserHappinessRepository, stamping each with
 * dateTimeProvider.now(). FeedbackInteractorImpl then reads these facts. Session time follows a
 * fixed order: registerSessionStart stores a start time, and registerSessionEnd measures from it.
 * The measured length is added to both the lifetime and the per-version totals. registerNewVersion
 * zeroes only the per-version total. No threading is done here, so callers must respect the
 * repository's @WorkerThread methods.
 */
package com.yandex.dalveto.androidapp.feedback.domain.interactors

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit

class UserHappinessInteractorImpl(
        private val repository: UserHappinessRepository,
        private val dateTimeProvider: DateTimeProvider
) : UserHappinessInteractor {

    private fun currentTime() = dateTimeProvider.now()

    override fun registerCrash() = repository.saveLastCrashTs(currentTime())

    override fun registerComplaint() = repository.saveLastComplaintTs(currentTime())

    override fun registerBadProjectRate() =
            repository.saveLastBadProjectRateTs(currentTime())

    override fun registerTaskDone() = repository.saveLastTaskDoneTs(currentTime())

    override fun registerUnknownError() = repository.saveLastUnknownErrorTs(currentTime())

    /**
     * After logout the flag is stored as false, not null, which isUserEldering relies on.
     */
    override fun registerLogout() {
        repository.saveIsUserNewbie(false)
    }

    override fun registerNewVersion() {
        repository.saveVersionTotalDurationMillis(0)
    }

    /**
     * Each total is read, treated as 0 when null, added to and written back. For example, a stored
     * total of 600000 ms plus a 90500 ms session gives 690500 ms, reported as "690" seconds.
     */
    private fun registerSessionDuration(durationMillis: Long) {
        val prevTotalDurationMs = repository.loadTotalSessionDurationMillis()
        val totalDurationMs = (prevTotalDurationMs ?: 0) + durationMillis
        repository.saveTotalSessionDurationMillis(totalDurationMs)

        val prevVersionTotalDurationMs = repository.loadVersionTotalDurationMillis()
        val versionTotalDurationMs = (prevVersionTotalDurationMs ?: 0) + durationMillis
        repository.saveVersionTotalDurationMillis(versionTotalDurationMs)
        // The report uses whole seconds truncated by TimeUnit, sent as strings.
        ErrorReporter.report("user_activity", mapOf(
                "current_session_seconds" to durationMillis.toSeconds(),
                "version_total_duration_seconds" to versionTotalDurationMs.toSeconds(),
                "total_duration_seconds" to totalDurationMs.toSeconds()))
    }

    private fun Long.toSeconds(): String {
        return TimeUnit.MILLISECONDS.toSeconds(this).toString()
    }

    /**
     * With no stored start, nothing is added. The stored start is not cleared here.
     */
    override fun registerSessionEnd() {
        val sessionStartTs = repository.loadCurrentSessionStartTs()
        if (sessionStartTs != null) {
            val sessionDuration = dateTimeProvider.now() - sessionStartTs
            registerSessionDuration(sessionDuration)
        }
    }

    override fun registerSessionStart() {
        repository.saveCurrentSessionStartTs(dateTimeProvider.now())
    }

    override fun isUserNewbie(): Boolean {
        return repository.loadIsUserNewbie() == true
    }

    override fun isFirstSession(): Boolean {
        // True only for a stored count of exactly 1. A null count means false.
        return repository.loadSessionsCount()?.let { it == 1L } ?: false
    }

    override fun isUserEldering(): Boolean {
        // Requires the flag to be explicitly false, as after logout, and at least one recorded
        // finished task.
        return repository.loadIsUserNewbie() == false && repository.loadLastTaskDoneTs() != null
    }

    /**
     * Keeps only the first time: later calls leave the stored value unchanged.
     */
    override fun registerGreenBalanceSeen() {
        val firstBalanceTs = repository.loadFirstGreenBalanceSeenTs()
        if (firstBalanceTs == null) {
            repository.saveFirstGreenBalanceSeenTs(currentTime())
        }
    }

    /**
     * The first-session time is written once. The count starts from 0 when none is stored, so the
     * first call stores 1 and isFirstSession becomes true.
     */
    override fun registerNewSession() {
        if (repository.loadFirstSessionTs() == null) {
            repository.saveFirstSessionTs(currentTime())
        }

        val sessionsCount = repository.loadSessionsCount() ?: 0
        repository.saveSessionsCount(sessionsCount + 1L)
    }

}
