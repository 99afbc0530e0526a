/*
 * Forwards each SettingsAction it receives to the given ActionRelay by calling onNext on it.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import relay.ActionRelay

private class SettingsPresenterOnConnectAction(
    private val relay: ActionRelay<SettingsAction>
) : (SettingsAction) -> Unit {
    override fun invoke(action: SettingsAction) = relay.onNext(action)
}
