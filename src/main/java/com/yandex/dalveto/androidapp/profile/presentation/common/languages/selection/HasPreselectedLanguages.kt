/*
 * Predicate that tells whether a preselected language list has at least one entry.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage

internal object HasPreselectedLanguages : (
    List<TaskLanguage>
) -> Boolean {
    override fun invoke(languages: List<TaskLanguage>) = languages.isNotEmpty()
}
