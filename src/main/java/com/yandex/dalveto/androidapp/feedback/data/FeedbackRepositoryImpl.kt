/*
 * Reads and writes feedback prompt state in FeedbackPreferences, one key per value. Loads go
 * through PreferenceValues and return nullable results. Each save opens its own androidx edit
 * block that changes a single key, and by default that block applies the change asynchronously
 * rather than committing it.
 */
package com.yandex.dalveto.androidapp.feedback.data

import androidx.core.content.edit
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackRepository
import com.yandex.dalveto.androidapp.preferences.PreferenceValues

class FeedbackRepositoryImpl(
        private val preferences: FeedbackPreferences
) : FeedbackRepository {
    override fun loadLastRatedVersion(): String? = PreferenceValues.getStringOrNull(preferences, FeedbackPreferences.Key.LAST_RATED_APP_VERSION)

    override fun loadLastShowTs(): Long? = PreferenceValues.readLong(preferences, FeedbackPreferences.Key.LAST_SHOW_RATE_APP_TS)

    override fun loadLastStarsChosenTs(): Long? = PreferenceValues.readLong(preferences, FeedbackPreferences.Key.LAST_STARS_CHOSEN_TS)

    override fun loadLastStarsCount(): Int? = PreferenceValues.readInt(preferences, FeedbackPreferences.Key.LAST_STARS_COUNT)

    /**
     * Overwrites the previous star count, so only the latest choice is kept; no timestamp is saved
     * alongside it here.
     */
    override fun saveChosenStars(starsCount: Int) {
        preferences.edit {
            putInt(FeedbackPreferences.Key.LAST_STARS_COUNT, starsCount)
        }
    }

    override fun saveFeedbackShownTs(ts: Long) {
        preferences.edit {
            putLong(FeedbackPreferences.Key.LAST_SHOW_RATE_APP_TS, ts)
        }
    }

    override fun saveLastRatedVersion(appVersion: String) {
        preferences.edit {
            putString(FeedbackPreferences.Key.LAST_RATED_APP_VERSION, appVersion)
        }
    }

    override fun savePlayOpenedTs(ts: Long) {
        preferences.edit {
            putLong(FeedbackPreferences.Key.LAST_OPEN_PLAY_TS, ts)
        }
    }
}
