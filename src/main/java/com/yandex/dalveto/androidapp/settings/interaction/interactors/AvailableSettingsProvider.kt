/*
 * Exposes a stream that emits AvailableSettings values as they are updated.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors

import com.yandex.dalveto.androidapp.settings.entity.AvailableSettings
import io.reactivex.Observable

interface AvailableSettingsProvider {
    fun availableSettingsUpdates(): Observable<AvailableSettings>
}
