/*
 * Gives a distinct SharedPreferences type that forwards every call to the wrapped instance, and
 * holds the key names for the last tracked time, the last position and the geo notification state.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import android.content.SharedPreferences

interface PoolIdsPreferences : SharedPreferences {

    class Impl(
        delegate: SharedPreferences
    ) : PoolIdsPreferences, SharedPreferences by delegate

    object Key {
        const val LAST_TRACK_TS = "last_track_ts"
        const val LAST_TRACK_POSITION_LAT = "last_track_position_lat"
        const val LAST_TRACK_POSITION_LON = "last_track_position_lon"
        /**
         * This template takes one %s argument, so it produces one key per formatted value.
         */
        const val MAP_GEO_NOTIFICATIONS_STATE_TEMPLATE = "map_geo_notifications_state_%s"
    }
}
