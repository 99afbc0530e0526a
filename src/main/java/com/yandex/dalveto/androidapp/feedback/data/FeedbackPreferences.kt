/*
 * SharedPreferences type for feedback prompt state, holding the key names under which the rated
 * app version, several timestamps and the last star count are stored.
 */
package com.yandex.dalveto.androidapp.feedback.data

import android.content.SharedPreferences

interface FeedbackPreferences : SharedPreferences {

    object Key {
        const val LAST_RATED_APP_VERSION = "lastRatedAppVersion"
        const val LAST_SHOW_RATE_APP_TS = "lastRateShowTime"
        const val LAST_OPEN_PLAY_TS = "lastOpenPlayTime"
        const val LAST_STARS_COUNT = "starsCount"
        const val LAST_STARS_CHOSEN_TS = "lastStarsChosenTime"
    }
}
