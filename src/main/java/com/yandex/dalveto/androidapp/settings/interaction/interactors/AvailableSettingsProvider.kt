package com.yandex.dalveto.androidapp.settings.interaction.interactors

import io.reactivex.Observable

interface AvailableSettingsProvider {
    /**
     * The element type is a star projection, so callers receive no typed value.
     */
    fun availableSettingsUpdates(): Observable<*>
}
