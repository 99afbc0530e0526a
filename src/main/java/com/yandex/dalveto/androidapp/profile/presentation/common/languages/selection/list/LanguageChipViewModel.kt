/*
 * Holds one chip's state: the language, the name to show and whether the chip is checked.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

data class LanguageChipViewModel(
    val language: LocalizedTaskLanguage,
    val localizedName: String,
    val isChecked: Boolean
) : AdapterItem {

    val languageId: LanguageId get() = language.languageId

    /**
     * Identity rests on languageId alone, so a chip with a changed name or checked flag still
     * counts as the same item.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean = other is LanguageChipViewModel &&
            languageId == other.languageId

}
