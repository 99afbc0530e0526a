package com.yandex.dalveto.androidapp.settings.interaction.interactors

import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import wf.b_2
import wf.t_2

/**
 * Each update writes a single field. Reads return fully resolved values, never the raw nullable
 * ones.
 */
interface SettingsInteractor {
    fun getAppSettings(): t_2<AppSettingsOutput>

    fun updateWifiOnlySetting(wifiOnly: Boolean): b_2
    fun updateOpenMapByDefaultSetting(openMapByDefault: Boolean): b_2
    fun updateSuggestMapTasksSetting(suggestMapTasks: Boolean): b_2
    fun updateKeepTasksByDefaultSetting(keepTasksByDefault: Boolean): b_2
    fun updatePinViewTypeSetting(pinViewType: PinViewType): b_2
}
