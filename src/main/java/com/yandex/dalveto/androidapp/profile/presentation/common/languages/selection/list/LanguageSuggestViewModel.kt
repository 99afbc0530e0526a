/*
 * Wraps a LocalizedTaskLanguage for one suggestion row and adds whether the row is selected and
 * enabled.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage

data class LanguageSuggestViewModel(
    val language: LocalizedTaskLanguage,
    val isSelected: Boolean,
    val isEnabled: Boolean
) : AdapterItem {

    /**
     * These getters read through to language on each access, so they always match the wrapped
     * value.
     */
    val taskLanguage: TaskLanguage get() = language.taskLanguage

    val nativeName: String get() = language.nativeName

    val localizedName: String get() = language.name

    /**
     * Rows are matched by language.languageId only, so toggling isSelected or isEnabled keeps the
     * same row identity.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean = other is LanguageSuggestViewModel &&
            language.languageId == other.language.languageId

}
