/*
 * Holds the display state: the search-filtered list items to draw and whether loading is shown.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language

import com.yandex.crowd.core.adapterdelegates.DiffItem

data class LanguageSelectionState(
        val filteredItems: List<DiffItem> = emptyList(),
        val isLoading: Boolean = false
)
