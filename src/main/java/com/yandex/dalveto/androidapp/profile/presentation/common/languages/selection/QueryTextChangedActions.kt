/*
 * Expands a query edit into follow-up actions: a click on the currently checked chip, if there is
 * one, followed by a search for the new text. listOfNotNull drops the click when no chip is
 * checked.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

internal object QueryTextChangedActions :
    (LanguagesSelectionAction.UiEvent.QueryTextChanged, LanguagesSelectionState) -> List<LanguagesSelectionAction> {
    override fun invoke(
        action: LanguagesSelectionAction.UiEvent.QueryTextChanged,
        state: LanguagesSelectionState
    ): List<LanguagesSelectionAction> =
        listOfNotNull(
            state.findCheckedChip()
                ?.let(LanguagesSelectionAction.UiEvent::ChipClicked),
            LanguagesSelectionAction.SideEffect.SearchLanguage(action.text)
        )
}
