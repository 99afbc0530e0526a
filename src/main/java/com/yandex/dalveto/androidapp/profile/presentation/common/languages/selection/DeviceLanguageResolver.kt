/*
 * Looks up a language id in the id-keyed map of localized languages and returns the hit as an
 * optional. A miss is logged through ErrorReporter with a dedicated error code and category,
 * wrapped in the app exception type, and the caller gets no exception.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.optional
import reporting.ErrorReporter

internal object DeviceLanguageResolver :
    (LanguageId, Map<LanguageId, LocalizedTaskLanguage>) -> Optional<LocalizedTaskLanguage> {
    override fun invoke(
        languageId: LanguageId,
        languagesMap: Map<LanguageId, LocalizedTaskLanguage>
    ): Optional<LocalizedTaskLanguage> {
        // This is a plain map lookup, so the id must equal a key by equals; a null result becomes
        // an empty optional.
        val optDeviceLanguage = languagesMap[languageId].optional()
        // The report message embeds the requested id, the map size and the whole map's contents,
        // so its length grows with the number of languages.
        if (optDeviceLanguage.isEmpty) {
            // the missing language is reported, the empty value is still returned
            ErrorReporter.report(
                ErrorEvent(
                    SandboxErrorCode.LOCALIZED_LANGUAGES_DOES_NOT_CONTAIN_REQUIRED_KEY_ERROR,
                    ErrorCategory.LOCALIZED_LANGUAGES_DOES_NOT_CONTAIN_REQUIRED_KEY_ERROR,
                    Error(
                        "lang $languageId was not found in map of size ${languagesMap.size} : $languagesMap"
                    )
                )
            )
        }
        return optDeviceLanguage
    }
}
