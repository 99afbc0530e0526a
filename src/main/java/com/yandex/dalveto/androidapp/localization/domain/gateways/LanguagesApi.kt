/*
 * Declares the remote source that delivers the supported interface and task languages once.
 */
package com.yandex.dalveto.androidapp.localization.domain.gateways

import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages

import io.reactivex.Single

interface LanguagesApi {

    fun supportedLanguages(): Single<SupportedLanguages>
}
