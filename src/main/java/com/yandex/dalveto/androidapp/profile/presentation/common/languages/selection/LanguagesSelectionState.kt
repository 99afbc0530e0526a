/*
 * Immutable screen state that the presenter's reducer rebuilds with copy; error and note hold
 * string resource ids, and null means nothing is shown.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import androidx.annotation.StringRes
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageChipViewModel
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.QueryViewModel

data class LanguagesSelectionState(
    val query: QueryViewModel = QueryViewModel(),
    val chips: List<LanguageChipViewModel> = emptyList(),
    val suggestions: List<AdapterItem> = emptyList(),
    @StringRes
    val error: Int? = null,
    @StringRes
    val note: Int? = null
) {
    val isErrorVisible get() = error != null
    /**
     * Returns the first checked chip, or null when none is checked; delete handling uses it to
     * pick its action.
     */
    fun findCheckedChip() = chips.firstOrNull { it.isChecked }
}
