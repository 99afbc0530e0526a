/*
 * Indexes localized task languages by language id for lookup; when two entries share an id the
 * later one wins, and an empty list gives an empty map.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

internal object LocalizedTaskLanguagesMapper : (List<LocalizedTaskLanguage>) -> Map<LanguageId, LocalizedTaskLanguage> {

    override operator fun invoke(languages: List<LocalizedTaskLanguage>): Map<LanguageId, LocalizedTaskLanguage> {
        return languages.associateBy(LocalizedTaskLanguage::languageId)
    }

}
