package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

import io.reactivex.Observable

/**
 * Task-side counterpart of InterfaceLanguageIdsInteractor; preferred task ids, unlike interface
 * ones, need not be supported.
 */
interface TaskLanguageIdsInteractor {

    // supported
    val supportedTaskLanguageIds: List<LanguageId>


    // ranked, and may be not supported
    val preferredTaskLanguageIds: List<LanguageId>

    fun preferredTaskLanguageIdsUpdates(): Observable<List<LanguageId>>

    // first of preferred, English as last resort
    val currentTaskLanguageId: LanguageId

    fun currentTaskLanguageIdUpdates(): Observable<LanguageId>
}
