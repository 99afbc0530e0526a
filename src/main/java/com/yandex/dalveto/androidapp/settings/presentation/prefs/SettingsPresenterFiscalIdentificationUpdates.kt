/*
 * Turns a FiscalIdentificationStatus into a FiscalIdentificationStatusUpdate side effect, as a
 * singleton function object that holds no state and can be reused across calls.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus

internal object SettingsPresenterFiscalIdentificationUpdates : (FiscalIdentificationStatus) -> SettingsAction.SideEffect {
    override fun invoke(status: FiscalIdentificationStatus): SettingsAction.SideEffect =
        SettingsAction.SideEffect.FiscalIdentificationStatusUpdate(status)
}
