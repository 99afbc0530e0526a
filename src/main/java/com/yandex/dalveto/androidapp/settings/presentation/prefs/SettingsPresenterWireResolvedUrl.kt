/*
 * Turns a successful URL resolution into an ActionViewScreen for that URL, passing the URL string
 * through unchanged.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.DalvetoScreen

private object SettingsPresenterWireResolvedUrl : (SettingsAction.SideEffect.ResolveUrlSuccess) -> DalvetoScreen.ActionViewScreen {
    override fun invoke(action: SettingsAction.SideEffect.ResolveUrlSuccess): DalvetoScreen.ActionViewScreen {
        return DalvetoScreen.ActionViewScreen(action.url)
    }
}
