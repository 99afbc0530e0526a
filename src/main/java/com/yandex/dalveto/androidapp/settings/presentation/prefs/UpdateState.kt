/*
 * Holds one enabled flag per setting, all true by default, so a copy can switch off a single flag
 * and keep the rest.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

data class UpdateState(
    val adultAllowedEnabled: Boolean = true,
    val wifiOnlyEnabled: Boolean = true,
    val keepTasksByDefaultEnabled: Boolean = true,
    val openMapByDefaultEnabled: Boolean = true,
    val suggestMapTasksEnabled: Boolean = true
)
