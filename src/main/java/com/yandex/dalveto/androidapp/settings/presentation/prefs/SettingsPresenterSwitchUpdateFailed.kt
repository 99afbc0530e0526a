/*
 * For one switch key, builds a handler that wraps a Throwable with the SETTINGS_SWITCH_UPDATE
 * error code and returns a SwitchPreferenceUpdateFailed side effect.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.SwitchPreferenceKey
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

/**
 * The capitalised name would otherwise trip the FunctionName naming check.
 */
@Suppress("FunctionName")
private fun SettingsPresenterSwitchUpdateFailed(key: SwitchPreferenceKey) =
    { throwable: Throwable ->
        val errorEvent = SandboxErrorCode.SETTINGS_SWITCH_UPDATE.wrap(throwable)
        SettingsAction.SideEffect.SwitchPreferenceUpdateFailed(key, errorEvent)
    }
