/*
 * Describes hint storage as SharedPreferences plus an invalidation tracker, with helpers that
 * derive per-hint key names by appending a suffix to the hint key.
 */
package com.yandex.dalveto.androidapp.support.hints.common.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker

import android.content.SharedPreferences

interface HintPreferences : SharedPreferences {

    val invalidationTracker: InvalidationTracker

    object Key {
        const val OLD_USER: String = "oldUser"

        private const val KEY_TIMESTAMP_SUFFIX = "_timestamp"
        private const val KEY_SHOWN_TIMES_SUFFIX = "_shown_times"

        /**
         * For hint key "a" this returns "a_timestamp"; the shown-times helper likewise gives
         * "a_shown_times".
         */
        fun getHintTimestampKey(hintKey: String) = "$hintKey$KEY_TIMESTAMP_SUFFIX"
        fun getHintShownTimesKey(hintKey: String) = "$hintKey$KEY_SHOWN_TIMES_SUFFIX"
    }
}
