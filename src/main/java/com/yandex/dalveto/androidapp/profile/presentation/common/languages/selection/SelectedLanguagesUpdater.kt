package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage

internal class SelectedLanguagesUpdater(
    private val presenter: LanguagesSelectionPresenter
) :
    (List<TaskLanguage>, LanguagesSelectionAction.UiEvent.SuggestClicked) -> List<TaskLanguage> {
    override fun invoke(
        selectedLanguages: List<TaskLanguage>,
        action: LanguagesSelectionAction.UiEvent.SuggestClicked
    ): List<TaskLanguage> {
        val suggest = action.suggest
        // The limit is checked only when adding, so removal always works. Adding appends at the
        // end; removal drops the first equal element.
        return when {
            // if suggest not selected and limit reached do nothing
            !suggest.isSelected &&
                presenter.isSelectedLanguagesLimitReached(selectedLanguages.size) -> selectedLanguages
            // if suggest not selected add it to list
            !suggest.isSelected -> selectedLanguages + suggest.taskLanguage
            // else remove it from list
            else -> selectedLanguages - suggest.taskLanguage
        }
    }
}
