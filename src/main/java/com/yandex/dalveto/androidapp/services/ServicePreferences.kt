/*
 * Declares a SharedPreferences type for service timestamps and their key names, so this storage
 * can be injected by its own type and kept apart from other preference files.
 */
package com.yandex.dalveto.androidapp.services

import android.content.SharedPreferences

interface ServicePreferences : SharedPreferences {

    object Key {
        const val LAST_MESSAGES_SYNC_TS = "last_messages_sync_ts"
        const val LAST_LANGUAGES_SYNC_TS = "last_languages_sync_ts"
        const val LAST_PROJECT_COMPLAINTS_SYNC_TS = "last_project_complaints_sync_ts"
        const val LAST_ACHIEVEMENTS_SYNC_TS = "last_achievements_sync_ts"
        const val LAST_BOOKMARKED_NOTIFICATION_DIALOG_SHOWN_TS =
            "last_bookmarked_notification_dialog_shown_ts"
        const val LAST_BOOKMARKED_NOTIFICATION_MUTE_PERIOD_DAYS =
            "last_bookmarked_notification_mute_period_days"
    }

    /**
     * Kotlin delegation forwards every SharedPreferences call to the wrapped delegate; Impl adds
     * only the ServicePreferences type.
     */
    class Impl(delegate: SharedPreferences) : ServicePreferences,
        SharedPreferences by delegate
}
