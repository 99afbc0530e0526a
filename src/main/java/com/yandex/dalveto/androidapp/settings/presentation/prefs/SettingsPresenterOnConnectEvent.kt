/*
 * Adapts an RxJava Observer of SettingsEvent into a plain Kotlin function type, holding the
 * observer for its lifetime.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import io.reactivex.Observer

/**
 * Every event is handed to onNext.
 */
private class SettingsPresenterOnConnectEvent(
    private val observer: Observer<SettingsEvent>
) : (SettingsEvent) -> Unit {
    override fun invoke(event: SettingsEvent) = observer.onNext(event)
}
