/*
 * Wraps a localized language's task language into a one-element list, so an Optional of it maps
 * straight to a preselected list.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage

internal object LocalizedToTaskLanguages : (
    LocalizedTaskLanguage
) -> List<TaskLanguage> {

    override fun invoke(it: LocalizedTaskLanguage) = listOf(it.taskLanguage)
}
