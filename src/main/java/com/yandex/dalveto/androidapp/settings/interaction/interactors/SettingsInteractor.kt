/*
 * Facade exposing one stream of resolved settings plus one Completable update per setting.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors

import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import io.reactivex.Completable
import io.reactivex.Observable

interface SettingsInteractor {
    fun getAppSettings(): Observable<AppSettingsOutput>

    /**
     * Each update completes once the value is stored; failures surface as wrapped business-layer
     * errors.
     */
    fun updateWifiOnlySetting(wifiOnly: Boolean): Completable
    fun updateOpenMapByDefaultSetting(openMapByDefault: Boolean): Completable
    fun updateSuggestMapTasksSetting(suggestMapTasks: Boolean): Completable
    fun updateKeepTasksByDefaultSetting(keepTasksByDefault: Boolean): Completable
    fun updatePinViewTypeSetting(pinViewType: PinViewType): Completable
}
