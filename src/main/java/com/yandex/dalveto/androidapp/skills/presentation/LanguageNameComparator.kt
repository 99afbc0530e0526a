/*
 * Orders localized languages alphabetically by the name the presenter resolves, ignoring case.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

internal class LanguageNameComparator(
    private val presenter: SkillsPresenter,
    private val useNativeName: Boolean?
) : Comparator<LocalizedTaskLanguage> {

    /**
     * useNativeName must be non-null whenever sorting runs, or the assertion throws; both sides
     * are lowercased before compareValues.
     */
    override fun compare(left: LocalizedTaskLanguage, right: LocalizedTaskLanguage): Int {
        val leftLanguageName = presenter.resolveLanguageName(left, useNativeName!!).lowercase()
        val rightLanguageName = presenter.resolveLanguageName(right, useNativeName!!).lowercase()

        return compareValues(leftLanguageName, rightLanguageName)
    }

}
