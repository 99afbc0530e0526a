/*
 * Actions of the languages selection screen, split into user events and side effects, with
 * variants carrying the query text, clicked items, updated lists or validation outcomes.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageChipViewModel
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageSuggestViewModel

internal sealed interface LanguagesSelectionAction {

    /**
     * User input: query edits, suggestion and chip clicks, delete and continue.
     */
    sealed interface UiEvent : LanguagesSelectionAction {

        class QueryTextChanged(
            val text: String
        ) : UiEvent

        class SuggestClicked(
            val suggest: LanguageSuggestViewModel
        ) : UiEvent

        class ChipClicked(
            val chip: LanguageChipViewModel
        ) : UiEvent

        /**
         * Singleton objects carry no data, so every DeleteClicked or ContinueClicked is the same
         * instance.
         */
        object DeleteClicked : UiEvent

        object ContinueClicked : UiEvent
    }

    /**
     * Non-UI updates: default language, search requests, refreshed suggestions and chips,
     * validation outcome.
     */
    sealed interface SideEffect : LanguagesSelectionAction {

        class DefaultLanguageUpdated(
            val language: LocalizedTaskLanguage?
        ) : SideEffect

        class SearchLanguage(
            val query: String
        ) : SideEffect

        class SuggestionsUpdated(
            val suggestions: List<AdapterItem>
        ) : SideEffect

        /**
         * Being a data class, two instances with equal chips and count compare equal, unlike the
         * other plain classes here, which compare by identity.
         */
        data class ChipsUpdated(
            val chips: List<LanguageChipViewModel>,
            val selectedLanguagesCount: Int
        ) : SideEffect

        /**
         * Success carries the resulting contract; the error variant carries nothing.
         */
        class ValidateLanguagesFinishedWithSuccess(
            val result: LanguagesSelectionContract
        ) : SideEffect

        object ValidateLanguagesFinishedWithError : SideEffect
    }
}
