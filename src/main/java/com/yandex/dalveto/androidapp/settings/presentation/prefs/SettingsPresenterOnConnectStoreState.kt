/*
 * Adapts an Observer of SettingsStoreState the same way: each state passed to invoke goes to
 * onNext.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import io.reactivex.Observer

private class SettingsPresenterOnConnectStoreState(
    private val observer: Observer<SettingsStoreState>
) : (SettingsStoreState) -> Unit {
    override fun invoke(state: SettingsStoreState) = observer.onNext(state)
}
