package com.yandex.dalveto.androidapp.localization.domain.gateways

import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages

import wf.b_2
import wf.t_2

/**
 * Stores SupportedLanguages through save and exposes them through supportedLanguagesUpdates.
 */
interface LanguagesRepository {

    fun supportedLanguagesUpdates(): t_2<SupportedLanguages>

    fun save(supportedLanguages: SupportedLanguages): b_2
}
