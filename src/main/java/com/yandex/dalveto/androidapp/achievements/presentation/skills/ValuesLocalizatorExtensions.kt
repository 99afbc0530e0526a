package com.yandex.dalveto.androidapp.achievements.presentation.skills

import com.yandex.dalveto.androidapp.localization.ValuesLocalizator
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.profile.domain.entities.Language
import java.util.Locale

/**
 * The localizator's language-map calls for a LocalizedString, read by its language ids; ids that
 * name no known language code are left out.
 */
internal fun LocalizedString.toLanguageMap(): Map<Language.Code, String> =
    languageIds().mapNotNull { id -> Language.Code.valueOrNull(id.value)?.let { code -> code to getValue(id) } }.toMap()

internal fun ValuesLocalizator.localazieLanguageMap(localizedString: LocalizedString, locale: Locale): String =
    localazieLanguageMap(localizedString.toLanguageMap(), locale)

internal fun ValuesLocalizator.localazieLanguageMap(localizedString: LocalizedString, locale: Locale, defaultValue: String?): String =
    localazieLanguageMap(localizedString.toLanguageMap(), locale, defaultValue)

internal fun ValuesLocalizator.localizeForTracking(localizedString: LocalizedString): String =
    localizeForTracking(localizedString.toLanguageMap())
