/*
 * Enumerates the on/off settings, each pairing a string key with a title string resource and an
 * optional summary resource.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list

import androidx.annotation.StringRes

import com.yandex.dalveto.androidapp.R

/**
 * Unlike RoutingPreferenceKey there is no attention-dot flag here, and although summaryRes
 * defaults to null, every entry below sets one, so each switch shows a summary line.
 */
enum class SwitchPreferenceKey(
    val key: String,
    @StringRes val titleRes: Int,
    @StringRes val summaryRes: Int? = null
) {
    ADULT_ALLOWED(
        key = "adultAllowed",
        titleRes = R.string.settings__adult_allowed__title,
        summaryRes = R.string.settings__adult_allowed__summary,
    ),
    WIFI_ONLY(
        key = "wifiOnly",
        titleRes = R.string.settings_wifi_title,
        summaryRes = R.string.settings_wifi_summary,
    ),
    OPEN_MAP_BY_DEFAULT(
        key = "openMapByDefault",
        titleRes = R.string.settings_map_title,
        summaryRes = R.string.settings_map_summary
    ),
    SUGGEST_MAP_TASKS(
        key = "suggestMapTasks",
        titleRes = R.string.settings_suggest_map_tasks_title,
        summaryRes = R.string.settings_suggest_map_tasks_summary,
    ),
    KEEP_TASKS_BY_DEFAULT(
        key = "keepTasksByDefault",
        titleRes = R.string.settings_keep_tasks_title,
        summaryRes = R.string.settings_keep_tasks_summary
    )
}
