/*
 * Returns a fixed list of four sections in this order; fromCallable builds it anew on each
 * subscription, emits it once and then completes.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection
import io.reactivex.Observable

class OtherInteractorImpl : OtherInteractor {

    override fun getSections(): Observable<List<OtherSection>> =
            Observable.fromCallable {
                listOf(
                        OtherSection.SUPPORT,
                        OtherSection.RATE_APP,
                        OtherSection.CHECK_UPDATES,
                        OtherSection.ABOUT
                )
            }

}
