/*
 * Picks the event that a delete click turns into, based on the current chips, as a Maybe that is
 * empty when no event applies.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageSuggestViewModel
import io.reactivex.Maybe

internal object DeleteClicksHandler :
    (LanguagesSelectionAction.UiEvent.DeleteClicked, LanguagesSelectionState) -> Maybe<LanguagesSelectionAction> {
    override fun invoke(
        deleteClicked: LanguagesSelectionAction.UiEvent.DeleteClicked,
        state: LanguagesSelectionState
    ): Maybe<LanguagesSelectionAction> {
        val checkedChip = state.findCheckedChip()
        val firstChip = state.chips.firstOrNull()
        return when {
            // A checked chip takes priority and is re-emitted as a suggest click for its language,
            // with both flags of the suggest set to true.
            checkedChip != null ->
                Maybe.just(
                    LanguagesSelectionAction.UiEvent.SuggestClicked(
                        LanguageSuggestViewModel(
                            checkedChip.language,
                            true,
                            true
                        )
                    )
                )
            // With no checked chip, a click on the first chip is emitted instead; with no chips at
            // all the Maybe is empty.
            firstChip != null ->
                Maybe.just(LanguagesSelectionAction.UiEvent.ChipClicked(firstChip))
            else -> Maybe.empty()
        }
    }
}
