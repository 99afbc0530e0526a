/*
 * Extracts the search text with surrounding whitespace trimmed, so a blank query becomes an empty
 * string.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

internal object SearchQueryMapper :
    (LanguagesSelectionAction.SideEffect.SearchLanguage) -> String {
    override fun invoke(action: LanguagesSelectionAction.SideEffect.SearchLanguage): String =
        action.query.trim()
}
