package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

import io.reactivex.Observable

/**
 * Languages for the app interface, as opposed to TaskLanguageIdsInteractor, which covers the
 * languages of tasks.
 */
interface InterfaceLanguageIdsInteractor {

    // supported, ranked not required
    val supportedInterfaceLanguageIds: List<LanguageId>

    // first of preferred, English as last resort
    val currentInterfaceLanguage: LanguageId

    fun currentInterfaceLanguageIdUpdates(): Observable<LanguageId>

    // supported, ranked, preferred
    val preferredInterfaceLanguageIds: List<LanguageId>

    fun preferredInterfaceLangaugeIdsUpdates(): Observable<List<LanguageId>>
}
