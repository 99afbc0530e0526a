/*
 * Wraps the optional default language into a DefaultLanguageUpdated side effect, unwrapping it to
 * a nullable value, so an empty optional yields an event carrying null.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.utils.Optional

internal object DefaultLanguageUpdateMapper :
    (Optional<LocalizedTaskLanguage>) -> LanguagesSelectionAction.SideEffect.DefaultLanguageUpdated {
    override fun invoke(
        language: Optional<LocalizedTaskLanguage>
    ): LanguagesSelectionAction.SideEffect.DefaultLanguageUpdated =
        LanguagesSelectionAction.SideEffect.DefaultLanguageUpdated(language.orNull())
}
