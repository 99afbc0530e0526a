/*
 * Pairs one language with the flag saying whether it is switched on in the selection.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language

import com.yandex.dalveto.androidapp.profile.domain.entities.Language

data class LanguageSwitchState(
        val language: Language,
        val swithced: Boolean
)
