/*
 * Enumerates the settings entries that open another screen or action, each pairing a string key
 * with a title string resource. An entry may also carry a summary resource and a flag for an
 * attention dot; both are off unless the entry sets them.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list

import androidx.annotation.StringRes

import com.yandex.dalveto.androidapp.R

/**
 * A null summaryRes means the entry has no summary text.
 */
enum class RoutingPreferenceKey(
    val key: String,
    @StringRes val titleRes: Int,
    @StringRes val summaryRes: Int? = null,
    val attentionDotEnabled: Boolean = false,
) {
    PIN_VIEW_TYPE(
        key = "pinViewType",
        titleRes = R.string.settings_pin_view_type_title
    ),
    /**
     * NOTIFICATION is the only entry with both a summary and the attention dot enabled.
     */
    NOTIFICATION(
        key = "notification",
        titleRes = R.string.settings__receive_notice__title,
        summaryRes = R.string.settings__receive_notice__summary,
        attentionDotEnabled = true,
    ),
    LOCAL_CONFIG(
        key = "localConfig",
        titleRes = R.string.local_config_screen_title,
    ),
    EVENTS_HISTORY(
        key = "eventsHistory",
        titleRes = R.string.events_history_screen_title,
    ),
    GEOFENCES_MAP(
        key = "geofencesMap",
        titleRes = R.string.local_geofences_map,
    ),
    DELETE_ACCOUNT(
        key = "deleteAccount",
        titleRes = R.string.delete_account_button_delete,
    )
}
