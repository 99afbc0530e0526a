/*
 * Snapshot of the settings screen's source data, built from app settings, worker status, fiscal
 * status and visibility flags. Every field is a val with a default, so SettingsStoreState() is a
 * valid starting state, and changes come as copies.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.settings.entity.AvailableSettings
import com.yandex.dalveto.androidapp.settings.interaction.interactors.AppSettingsOutput

data class SettingsStoreState(
    val appSettings: AppSettingsOutput = AppSettingsOutput(),
    val adultAllowed: Boolean = true,
    val workerDisplayName: String = "",
    val workerIsValid: Boolean = true,
    val workerIsEditable: Boolean = true,
    val workerIsBanned: Boolean = false,
    val fiscalIdentificationStatus: FiscalIdentificationStatus = FiscalIdentificationStatus.EMPTY,
    val debugOptionsVisible: Boolean = false,
    val showGeoNotificationsVisible: Boolean = false,
    val availableSettings: AvailableSettings = AvailableSettings(),
    val updateState: UpdateState = UpdateState()
)
