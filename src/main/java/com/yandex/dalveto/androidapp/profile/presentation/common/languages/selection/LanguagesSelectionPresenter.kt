package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

/**
 * Case-insensitive prefix match against either nativeName or name.
 */
internal fun LocalizedTaskLanguage.startsWith(
    prefix: String
) = nativeName.startsWith(prefix, true) || name.startsWith(prefix, true)
