/*
 * Unwraps a successful validation side effect into the contract value it carries, returned as is.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

internal object ValidationResultMapper :
    (LanguagesSelectionAction.SideEffect.ValidateLanguagesFinishedWithSuccess) -> LanguagesSelectionContract {
    override fun invoke(
        action: LanguagesSelectionAction.SideEffect.ValidateLanguagesFinishedWithSuccess
    ): LanguagesSelectionContract = action.result
}
