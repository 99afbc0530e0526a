/*
 * Declares the key names under which session counts, session durations, event timestamps and two
 * user flags are stored, and exposes an invalidation tracker alongside the preferences themselves.
 */
package com.yandex.dalveto.androidapp.feedback.data

import android.content.SharedPreferences
import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker

interface UserHappinessPreferences : SharedPreferences {
    object Key {
        const val FIRST_GREEN_BALANCE_SEEN_TS = "firstGreenBalanceSeenTs"
        const val LAST_COMPLAINT_TS = "lastComplaintTs"
        const val LAST_BAD_PROJECT_RATE_TS = "lastBadProjectRateTs"
        const val LAST_CRASH_TS = "lastCrashTs"
        const val LAST_UNKNOWN_ERROR_TS = "lastUnknownErrorTs"
        const val LAST_TASK_DONE_TS = "lastTaskDoneTs"
        const val SESSIONS_COUNT = "sessionsCount"
        const val FIRST_SESSION_TS = "firstSessionTs"
        const val CURRENT_SESSION_START_TS = "currentSessionStartTs"
        const val TOTAL_SESSION_DURATION_MS = "totalSessionDurationMs"
        const val CURRENT_VERSION_TOTAL_DURATION_MS = "currentVersionTotalDurationMs"
        const val USER_IS_NEWBIE = "userIsNewbie"
        const val USER_OPENED_AVAILABLE_TASKS_MAP_SCREEN = "userOpenedAvailableTasksMapScreen"

        @JvmStatic
        fun values() =
                arrayOf(FIRST_GREEN_BALANCE_SEEN_TS,
                        LAST_COMPLAINT_TS, LAST_BAD_PROJECT_RATE_TS, LAST_CRASH_TS, LAST_UNKNOWN_ERROR_TS,
                        LAST_TASK_DONE_TS, SESSIONS_COUNT, FIRST_SESSION_TS, CURRENT_SESSION_START_TS,
                        TOTAL_SESSION_DURATION_MS, CURRENT_VERSION_TOTAL_DURATION_MS,
                        USER_IS_NEWBIE, USER_OPENED_AVAILABLE_TASKS_MAP_SCREEN
                )
    }

    /**
     * Tracker paired with these preferences, of type DataSourceInvalidationTracker imported as
     * InvalidationTracker.
     */
    val invalidationTracker: InvalidationTracker
}
