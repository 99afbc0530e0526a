/*
 * Maps any list of task languages to a query-changed event with empty text, so each emission of
 * the list clears the search query.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage

internal object QueryResetMapper :
    (List<TaskLanguage>) -> LanguagesSelectionAction.UiEvent.QueryTextChanged {
    override fun invoke(
        languages: List<TaskLanguage>
    ): LanguagesSelectionAction.UiEvent.QueryTextChanged =
        LanguagesSelectionAction.UiEvent.QueryTextChanged("")
}
