/*
 * Stores user-happiness timestamps, counters and flags as separate SharedPreferences entries and
 * rebuilds a UserHappinessState from them. Each save method writes one key in its own edit block,
 * and each load method reads one key through PreferenceValues. stateUpdates connects the two
 * sides. When the preferences' tracker reports a change to any listed key, every field is reloaded
 * on the io scheduler, so subscribers get a full snapshot rather than just the changed value.
 */
package com.yandex.dalveto.androidapp.feedback.data

import androidx.core.content.edit

import com.yandex.dalveto.androidapp.feedback.domain.entities.UserHappinessState
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository

import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxInvalidation

import com.yandex.dalveto.androidapp.preferences.PreferenceValues

import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

/**
 * Depends only on UserHappinessPreferences, which provides both the SharedPreferences API used for
 * reads and writes and the tracker that drives stateUpdates.
 */
internal class UserHappinessRepositoryImpl(private val preferences: UserHappinessPreferences) :
    UserHappinessRepository {

    // Re-reads the whole state whenever one of the tracked preference keys is invalidated.
    override fun stateUpdates(): Observable<UserHappinessState> =
        RxInvalidation.observe(preferences.invalidationTracker, *UserHappinessPreferences.Key.values())
            .observeOn(Schedulers.io())
            .map { loadInternal() }

    /**
     * Builds the snapshot from thirteen independent single-key reads. It is called only from the
     * map in stateUpdates, after observeOn, so these reads run on an io thread.
     */
    private fun loadInternal() = UserHappinessState(
        lastComplaintTs = loadLastComplaintTs(),
        lastBadProjectRateTs = loadLastBadProjectRateTs(),
        lastCrashTs = loadLastCrashTs(),
        lastUnknownErrorTs = loadLastUnknownErrorTs(),
        firstGreenBalanceSeenTs = loadFirstGreenBalanceSeenTs(),
        sessionsCount = loadSessionsCount(),
        lastTaskDoneTs = loadLastTaskDoneTs(),
        firstSessionTs = loadFirstSessionTs(),
        currentSessionStartTs = loadCurrentSessionStartTs(),
        versionTotalSessionDurationMs = loadVersionTotalDurationMillis(),
        totalSessionDurationMs = loadTotalSessionDurationMillis(),
        userIsNewbie = loadIsUserNewbie(),
        userOpenedAvailableTasksMapScreen = loadHasUserOpenedAvailableTasksMapScreen(),
    )

    /**
     * A key's reads and writes must use the same literal string; saveCurrentSessionStartTs also
     * uses "currentSessionStartTs".
     */
    override fun loadCurrentSessionStartTs(): Long? =
        PreferenceValues.readLong(preferences, "currentSessionStartTs")

    /**
     * Stored under "totalSessionDurationMs", the state field's name.
     */
    override fun loadTotalSessionDurationMillis(): Long? =
        PreferenceValues.readLong(preferences, "totalSessionDurationMs")

    /**
     * The androidx.core edit extension applies the change with apply(), so the in-memory value
     * updates at once and the disk write happens asynchronously. Every save method in this class
     * works the same way, each with its own separate edit.
     */
    override fun saveCurrentSessionStartTs(timestamp: Long) {
        preferences.edit {
            putLong("currentSessionStartTs", timestamp)
        }
    }

    override fun saveTotalSessionDurationMillis(durationMillis: Long) {
        preferences.edit {
            putLong("totalSessionDurationMs", durationMillis)
        }
    }

    override fun saveIsUserNewbie(isNewbie: Boolean) {
        preferences.edit {
            putBoolean("userIsNewbie", isNewbie)
        }
    }

    override fun loadIsUserNewbie(): Boolean? =
        PreferenceValues.readBoolean(preferences, "userIsNewbie")

    override fun loadHasUserOpenedAvailableTasksMapScreen(): Boolean? =
        PreferenceValues.readBoolean(preferences, "userOpenedAvailableTasksMapScreen")

    override fun saveUserOpenedAvailableTasksMapScreen(opened: Boolean) {
        preferences.edit {
            putBoolean("userOpenedAvailableTasksMapScreen", opened)
        }
    }

    /**
     * The key is "currentVersionTotalDurationMs", while the state field filled from it is
     * versionTotalSessionDurationMs. saveVersionTotalDurationMillis writes this same literal, so
     * renaming the key means changing both methods together.
     */
    override fun loadVersionTotalDurationMillis(): Long? =
        PreferenceValues.readLong(preferences, "currentVersionTotalDurationMs")

    override fun saveVersionTotalDurationMillis(durationMillis: Long) {
        preferences.edit {
            putLong("currentVersionTotalDurationMs", durationMillis)
        }
    }

    override fun loadFirstSessionTs(): Long? =
        PreferenceValues.readLong(preferences, "firstSessionTs")

    /**
     * Overwrites any earlier value unconditionally; nothing here keeps the first timestamp once
     * one has been stored.
     */
    override fun saveFirstSessionTs(timestamp: Long) {
        preferences.edit {
            putLong("firstSessionTs", timestamp)
        }
    }

    override fun saveLastComplaintTs(timestamp: Long) {
        preferences.edit {
            putLong("lastComplaintTs", timestamp)
        }
    }

    override fun saveLastBadProjectRateTs(timestamp: Long) {
        preferences.edit {
            putLong("lastBadProjectRateTs", timestamp)
        }
    }

    override fun saveLastCrashTs(timestamp: Long) {
        preferences.edit {
            putLong("lastCrashTs", timestamp)
        }
    }

    override fun saveLastUnknownErrorTs(timestamp: Long) {
        preferences.edit {
            putLong("lastUnknownErrorTs", timestamp)
        }
    }

    override fun saveLastTaskDoneTs(timestamp: Long) {
        preferences.edit {
            putLong("lastTaskDoneTs", timestamp)
        }
    }

    override fun saveFirstGreenBalanceSeenTs(timestamp: Long) {
        preferences.edit {
            putLong("firstGreenBalanceSeenTs", timestamp)
        }
    }

    /**
     * Stores the count exactly as given, with no increment here: passing 4 stores 4, and
     * loadSessionsCount then reads 4 back.
     */
    override fun saveSessionsCount(count: Long) {
        preferences.edit {
            putLong("sessionsCount", count)
        }
    }

    override fun loadLastComplaintTs(): Long? =
        PreferenceValues.readLong(preferences, "lastComplaintTs")

    override fun loadLastBadProjectRateTs(): Long? =
        PreferenceValues.readLong(preferences, "lastBadProjectRateTs")

    override fun loadLastCrashTs(): Long? =
        PreferenceValues.readLong(preferences, "lastCrashTs")

    override fun loadLastUnknownErrorTs(): Long? =
        PreferenceValues.readLong(preferences, "lastUnknownErrorTs")

    override fun loadLastTaskDoneTs(): Long? =
        PreferenceValues.readLong(preferences, "lastTaskDoneTs")

    override fun loadFirstGreenBalanceSeenTs(): Long? =
        PreferenceValues.readLong(preferences, "firstGreenBalanceSeenTs")

    override fun loadSessionsCount(): Long? =
        PreferenceValues.readLong(preferences, "sessionsCount")
}
