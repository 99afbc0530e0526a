/*
 * Enumerates the settings sections, each optionally carrying a string resource id to use as its
 * title.
 */
package com.yandex.dalveto.androidapp.settings.entity

import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.R

enum class SettingsCategory(
    @StringRes val title: Int? = null
) {
    ANNOUNCEMENT,
    PROFILE,
    VERIFICATION(R.string.profile_verification_status_header),
    SELF_EMPLOYED(R.string.profile_self_employed_status_section),

    TASKS(R.string.tasks),
    NOTIFICATIONS(R.string.settings_notifications),
    OTHER(R.string.other_settings),

    DEBUG(R.string.local_config_debug),

    EMPTY,
}
