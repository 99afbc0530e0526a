package com.yandex.dalveto.androidapp.localization.domain.gateways

import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages

import wf.c0_2

interface LanguagesApi {

    /**
     * Returns both the interface languages and the task languages.
     */
    fun supportedLanguages(): c0_2<SupportedLanguages>
}
