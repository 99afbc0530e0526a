/*
 * Pairs a list of languages with the locale they were loaded for.
 */
package com.yandex.dalveto.androidapp.profile.data

import com.yandex.dalveto.androidapp.profile.domain.entities.Language
import java.util.Locale

data class LanguageCache(
    val locale: Locale,
    val languages: List<Language>
)
