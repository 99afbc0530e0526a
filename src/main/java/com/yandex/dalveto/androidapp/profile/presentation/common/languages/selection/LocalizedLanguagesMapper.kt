/*
 * Indexes localized languages by their language id. With duplicate ids the later entry in the list
 * overwrites the earlier one, and an empty list gives an empty map.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

internal object LocalizedLanguagesMapper :
    (List<LocalizedTaskLanguage>) -> Map<LanguageId, LocalizedTaskLanguage> {
    override fun invoke(
        languages: List<LocalizedTaskLanguage>
    ): Map<LanguageId, LocalizedTaskLanguage> =
        languages.associateBy { it.languageId }
}
