package com.yandex.dalveto.androidapp.settings.presentation.prefs

import io.reactivex.Observer

/**
 * Null events are handed to onNext as well, not filtered out.
 */
private class SettingsPresenterOnConnectEvent(
    private val observer: Observer<SettingsEvent>
) : (SettingsEvent?) -> Unit {
    override fun invoke(event: SettingsEvent?) = observer.onNext(event)
}
