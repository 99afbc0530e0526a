package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

interface LocalizationService {

    /**
     * In LocalizationServiceImpl, same as localize with onNotLocalized null, so a missing
     * translation yields NOT_TRANSLATED.
     */
    fun localize(localizedString: LocalizedString): String

    /**
     * In LocalizationServiceImpl, user preferences are skipped, so the result is the same for
     * every user.
     */
    fun localizeForTracking(localizedString: LocalizedString): String

    /**
     * localize localized string for user accordingly to interface language preferences
     *
     * @param localizedString localized string that need to be localized
     * @param onNotLocalized value returned when no translation is found
     * @return localized string, or onNotLocalized, or NOT_TRANSLATED when onNotLocalized is null
     */
    fun localize(localizedString: LocalizedString, onNotLocalized: String?): String

    companion object {
        /**
         * Last-resort result when no language has a translation and no fallback text is given.
         */
        const val NOT_TRANSLATED = "<Not translated>"
    }
}
