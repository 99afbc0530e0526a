/*
 * Combines the task and interface language contracts, and adds a stream of localized task
 * languages, a per-language right-to-left check and an Initializable supplied by implementations.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.crowd.core.initialization.Initializable
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

import io.reactivex.Observable

interface LanguagesInteractor : TaskLanguageIdsInteractor, InterfaceLanguageIdsInteractor {

    fun supportedLocalizedTaskLanguagesUpdates(): Observable<List<LocalizedTaskLanguage>>

    fun isRtl(lang: LanguageId):Boolean

    fun createInitializable(): Initializable
}
