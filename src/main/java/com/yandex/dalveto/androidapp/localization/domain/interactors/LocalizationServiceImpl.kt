/*
 * Turns a LocalizedString into text by trying language lists in a fixed fallback order. Display
 * text tries the user's preferred interface languages first, then all supported interface
 * languages, then the alphabetically first entry, then the caller's fallback, and finally
 * NOT_TRANSLATED. Tracking text skips the user preferences and the caller fallback, so it does not
 * depend on the user's choices.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

class LocalizationServiceImpl(
    private val languagesInteractor: LanguagesInteractor
) : LocalizationService {

    /**
     * Returns the translation for the first id in the list that has one. The lazy sequence stops
     * at the first hit, and an empty list gives null.
     */
    private fun LocalizedString.localizeByPriorityList(priorityList: List<LanguageId>) =
        priorityList
            .asSequence()
            .map { get(it) }
            .filterNotNull()
            .firstOrNull()

    private fun LocalizedString.localizeUsingAlphabeticalOrder() =
        this.alphabeticalFirstOrNull()

    private fun LocalizedString.localizeUsingBackendPreferences() =
        localizeByPriorityList(languagesInteractor.supportedInterfaceLanguageIds)

    private fun LocalizedString.localizeUsingUserPreferences() =
        localizeByPriorityList(languagesInteractor.preferredInterfaceLanguageIds)

    override fun localizeForTracking(localizedString: LocalizedString): String =
        localizedString.localizeUsingBackendPreferences()
            ?: localizedString.localizeUsingAlphabeticalOrder()
            ?: LocalizationService.NOT_TRANSLATED

    override fun localize(localizedString: LocalizedString): String {
        return localize(localizedString, null)
    }

    override fun localize(localizedString: LocalizedString, onNotLocalized: String?): String {

        return localizedString.localizeUsingUserPreferences()
            ?: localizedString.localizeUsingBackendPreferences()
            ?: localizedString.localizeUsingAlphabeticalOrder()
            ?: onNotLocalized
            ?: LocalizationService.NOT_TRANSLATED
    }
}
