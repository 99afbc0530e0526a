/*
 * Once the language count passes validation, opens the languages selection flow screen with the
 * worker's current task languages from the success side effect.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.DalvetoScreen

internal object ValidationSuccessMapper :
    (SkillsAction.SideEffect.ValidateLanguagesCountFinishedWithSuccess) -> DalvetoScreen.LanguagesSelectionFlowScreen {

    override fun invoke(
        action: SkillsAction.SideEffect.ValidateLanguagesCountFinishedWithSuccess
    ): DalvetoScreen.LanguagesSelectionFlowScreen =
        DalvetoScreen.LanguagesSelectionFlowScreen(action.languages)

}
