/*
 * Reads and writes per-hint tooltip state in HintPreferences, using the bare hint key and its
 * timestamp and shown-times variants. get watches those keys through the invalidation tracker and
 * rebuilds a whole HintsState on the io scheduler for each emission. The write methods edit
 * exactly the keys that get watches, and markToShowAtLeastOnce reads the current entity first so
 * that it only rewrites keys whose read was non-null.
 */
package com.yandex.dalveto.androidapp.support.hints.common.data

import androidx.core.content.edit

import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import invalidation.createObservable

import com.yandex.dalveto.androidapp.preferences.PreferenceValues

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class TooltipsRepositoryImpl(
    private val preferences: HintPreferences,
    private val dateTimeProvider: DateTimeProvider
) : TooltipsRepository {

    override fun get(hintKeys: List<String>): Observable<HintsState> {
        // Each hint expands to three keys: for ["a"] the watched keys are "a", "a_shown_times" and
        // "a_timestamp".
        val preferenceKeys = hintKeys.flatMap {
            listOf(
                it,
                HintPreferences.Key.getHintShownTimesKey(it),
                HintPreferences.Key.getHintTimestampKey(it),
            )
        }
        // The emitted value is ignored; map re-reads every requested hint from preferences on each
        // emission.
        return preferences.invalidationTracker.createObservable(*preferenceKeys.toTypedArray())
            .observeOn(Schedulers.io())
            .map { getInternal(hintKeys) }
    }

    override fun setNeverShowAgain(hintKey: String) {
        preferences.edit {
            // The bare hint key holds the never-show-again boolean.
            putBoolean(hintKey, true)
        }
    }

    /**
     * Stores the current time as the last-shown time along with the count given by the caller; the
     * count is not incremented here.
     */
    override fun setShown(hintKey: String, shownTimes: Long) {
        preferences.edit {
            putLong(
                HintPreferences.Key.getHintTimestampKey(hintKey),
                dateTimeProvider.now()
            )
            putLong(HintPreferences.Key.getHintShownTimesKey(hintKey), shownTimes)
        }
    }

    override fun markToShowAtLeastOnce(hintKey: String) {
        // Values are read before the edit, so a key is only rewritten when its read returned
        // non-null, and absent keys stay absent.
        val hintPreference = getHintPreference(hintKey)
        preferences.edit {
            if (hintPreference.neverShowAgain != null) {
                putBoolean(hintKey, false)
            }
            if (hintPreference.lastShownTime != null) {
                // The timestamp is reset to 0 rather than removed, so the key keeps a value.
                putLong(HintPreferences.Key.getHintTimestampKey(hintKey), 0L)
            }
            // The count is decremented with a floor of zero: 3 becomes 2, and 0 stays 0.
            hintPreference.shownTimes?.let { shownTimes ->
                putLong(HintPreferences.Key.getHintShownTimesKey(hintKey), (shownTimes - 1).coerceAtLeast(0L))
            }
        }
    }

    override fun getShownTimes(hintKey: String): Long? {
        return PreferenceValues.readLong(preferences, HintPreferences.Key.getHintShownTimesKey(hintKey))
    }

    /**
     * Every hint is read synchronously, so this runs on the io thread chosen in get.
     */
    private fun getInternal(hintKeys: List<String>): HintsState {
        return HintsState(
            isNewUser = isNewUser(),
            entities = hintKeys.associateWith { getHintPreference(it) }
        )
    }

    private fun getHintPreference(hintKey: String): HintPreferencesEntity {
        return HintPreferencesEntity(
            neverShowAgain = isNeverShowAgain(hintKey),
            lastShownTime = getLastShownTime(hintKey),
            shownTimes = getShownTimes(hintKey)
        )
    }

    private fun isNeverShowAgain(hintKey: String) = PreferenceValues.readBoolean(preferences, hintKey)

    /**
     * OLD_USER true gives false and false gives true, while null stays null.
     */
    private fun isNewUser() = PreferenceValues.readBoolean(preferences, HintPreferences.Key.OLD_USER)?.not()

    private fun getLastShownTime(hintKey: String): Long? {
        return PreferenceValues.readLong(preferences, HintPreferences.Key.getHintTimestampKey(hintKey))
    }
}
