/*
 * Holds the presenter-side state: the languages with their switch flags, the search text and the
 * loading status.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language

data class LanguageSelectionStoreState(
        val listItems: List<LanguageSwitchState> = emptyList(),
        val searchQuery: String = "",
        val isLoading: Boolean = false
)
