/*
 * Provides the OtherSection entries to show, as an Observable list.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection
import io.reactivex.Observable

interface OtherInteractor {

    fun getSections(): Observable<List<OtherSection>>

}
