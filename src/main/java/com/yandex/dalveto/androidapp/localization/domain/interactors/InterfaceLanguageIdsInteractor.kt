package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

import wf.t_2

/**
 * Languages for the app interface, as opposed to TaskLanguageIdsInteractor, which covers the
 * languages of tasks.
 */
interface InterfaceLanguageIdsInteractor {

    // supported, ranked not required
    val supportedInterfaceLanguageIds: List<LanguageId>

    // first of preferred, English as last resort
    val currentInterfaceLanguage: LanguageId

    fun currentInterfaceLanguageIdUpdates(): t_2<LanguageId>

    // supported, ranked, preferred
    val preferredInterfaceLanguageIds: List<LanguageId>

    fun preferredInterfaceLangaugeIdsUpdates(): t_2<List<LanguageId>>
}
