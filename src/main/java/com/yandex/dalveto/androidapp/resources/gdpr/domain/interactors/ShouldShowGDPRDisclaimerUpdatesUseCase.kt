/*
 * Contract for a stream telling whether the GDPR disclaimer should show.
 */
package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors

import io.reactivex.Observable

interface ShouldShowGDPRDisclaimerUpdatesUseCase {
    fun shouldShowUpdates(): Observable<Boolean>
}
