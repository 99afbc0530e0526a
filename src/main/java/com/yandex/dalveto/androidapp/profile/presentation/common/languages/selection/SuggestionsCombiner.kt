/*
 * Builds the suggestion list shown under the search field: a search header always comes first,
 * then either a single no-results hint or one item per matching language. Each item is marked
 * selected when its task language is in the current selection, and disabled when its id is among
 * the frozen ids.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.profile.presentation.area.list.HintItemViewModel
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageSuggestViewModel
import search.SearchHeaderItem

internal class SuggestionsCombiner(
    private val query: String,
) : (
    List<LocalizedTaskLanguage>,
    List<TaskLanguage>,
    Set<LanguageId>
) -> List<AdapterItem> {

    override fun invoke(
        suggestions: List<LocalizedTaskLanguage>,
        selectedLanguages: List<TaskLanguage>,
        freezedLangauges: Set<LanguageId>
    ): List<AdapterItem> = mutableListOf<AdapterItem>(SearchHeaderItem).apply {
        // A non-empty query without matches shows only the "no results" hint
        if (suggestions.isEmpty() && query.isNotEmpty()) {
            add(HintItemViewModel(R.string.search_no_result_header))
            return@apply
        }

        // An empty query with no matches reaches this point and leaves just the header.
        suggestions.forEach {
            add(
                LanguageSuggestViewModel(
                    language = it,
                    isSelected = selectedLanguages.contains(it.taskLanguage),
                    isEnabled = !freezedLangauges.contains(it.languageId),
                )
            )
        }
    }
}
