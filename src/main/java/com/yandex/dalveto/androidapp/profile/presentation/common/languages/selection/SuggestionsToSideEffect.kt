/*
 * Wraps a built list of suggestion items into the SuggestionsUpdated side effect, which the
 * reducer stores as state.suggestions.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.crowd.core.adapterdelegates.AdapterItem

internal object SuggestionsToSideEffect : (List<AdapterItem>) -> LanguagesSelectionAction.SideEffect.SuggestionsUpdated {

    override fun invoke(
        suggestions: List<AdapterItem>
    ) = LanguagesSelectionAction.SideEffect.SuggestionsUpdated(suggestions)
}
