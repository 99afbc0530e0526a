package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

import io.reactivex.Observable

/**
 * Task-side counterpart of InterfaceLanguageIdsInteractor; preferred task ids, unlike interface
 * ones, need not be supported.
 */
interface TaskLanguageIdsInteractor {

    // supported
    fun getSupportedTaskLanguageIds(): List<LanguageId>


    // ranked, and may be not supported
    fun getPreferredTaskLanguageIds(): List<LanguageId>

    fun preferredTaskLanguageIdsUpdates(): Observable<List<LanguageId>>

    // first of preferred, English as last resort
    fun getCurrentTaskLanguageId(): LanguageId

    fun currentTaskLanguageIdUpdates(): Observable<LanguageId>
}
