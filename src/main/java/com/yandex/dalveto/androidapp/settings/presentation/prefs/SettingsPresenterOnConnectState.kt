/*
 * Adapts an RxJava Observer of SettingsState into a function that pushes each state to onNext.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import io.reactivex.Observer

private class SettingsPresenterOnConnectState(
    private val observer: Observer<SettingsState>
) : (SettingsState) -> Unit {
    override fun invoke(state: SettingsState) = observer.onNext(state)
}
