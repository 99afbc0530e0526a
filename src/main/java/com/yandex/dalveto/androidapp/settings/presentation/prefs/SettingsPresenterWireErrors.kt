/*
 * Maps an error-carrying action to a SettingsEvent: only a failed ADULT_ALLOWED switch update
 * becomes ProfileSyncError.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.crowd.core.mvi.Action
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.SwitchPreferenceKey

internal object SettingsPresenterWireErrors : (Action) -> SettingsEvent {
    override fun invoke(action: Action): SettingsEvent {
        // Any other key, or any other action type, falls to the generic Error; both branches pass
        // on action.throwable unchanged.
        return if (action is SettingsAction.SideEffect.SwitchPreferenceUpdateFailed && action.key == SwitchPreferenceKey.ADULT_ALLOWED) {
            SettingsEvent.ProfileSyncError(action.throwable)
        } else {
            SettingsEvent.Error(action.throwable)
        }
    }
}
