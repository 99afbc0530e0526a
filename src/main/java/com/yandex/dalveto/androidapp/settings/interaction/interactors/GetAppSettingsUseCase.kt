/*
 * Contract for a stream of app settings with defaults already applied.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors

import io.reactivex.Observable

interface GetAppSettingsUseCase {
    fun get(): Observable<AppSettingsOutput>
}
