/*
 * Declares the settings preference store as a SharedPreferences that also exposes an invalidation
 * tracker, plus the fixed key names the settings are saved under.
 */
package com.yandex.dalveto.androidapp.settings.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker

import android.content.SharedPreferences

internal interface AppSettingsPreferences : SharedPreferences {

    /**
     * The repository observes LAST_UPDATE_TS through this tracker to learn that settings were
     * rewritten.
     */
    val invalidationTracker: InvalidationTracker

    /**
     * These strings are the keys on disk, so renaming one orphans values already saved under the
     * old name.
     */
    object Key {
        const val OPEN_MAP_BY_DEFAULT = "open_map_by_default"
        const val SUGGEST_MAP_TASKS = "suggest_map_tasks"
        const val SUGGEST_DOWNLOAD_MAP = "suggest_download_map"
        const val KEEP_TASKS_BY_DEFAULT = "keep_by_default"
        const val WIFI_ONLY = "wifi_only"
        const val AUTOUPDATE_OFFLINE_MAPS = "autoupdateOfflineMaps"
        const val BACKGROUND_LOCATION = "background_location"
        const val DEFAULT_MAP_SUPPLIER = "default_map_supplier"
        /**
         * Rewritten together with every settings write, so it serves as the single change signal.
         */
        const val LAST_UPDATE_TS = "last_update_ts"
        const val PIN_VIEW_TYPE = "pin_view_type"
        const val SHOW_GEO_NOTIFICATIONS = "show_geo_notifications"
        const val GEO_PUSH_NOTIFICATION_POLICY = "geo_push_notification_policy"
        const val GEO_PUSH_NOTIFICATION_FREQUENCY = "geo_push_notification_frequency"
        const val GEO_PUSH_MIN_PRICE = "geo_push_min_price"
    }
}
