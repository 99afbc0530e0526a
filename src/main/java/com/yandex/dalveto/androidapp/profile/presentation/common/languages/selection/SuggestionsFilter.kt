/*
 * Picks the localized languages whose native or display name begins with the query, ignoring case,
 * and sorts them by name; an empty query yields no suggestions.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

internal class SuggestionsFilter(
    private val query: String,
) : (
    Map<LanguageId, LocalizedTaskLanguage>
) -> List<LocalizedTaskLanguage> {

    override fun invoke(languagesMap: Map<LanguageId, LocalizedTaskLanguage>) = languagesMap
        .values
        .filter { query.isNotEmpty() && it.startsWith(query) }
        .sortedBy { it.name }
}
