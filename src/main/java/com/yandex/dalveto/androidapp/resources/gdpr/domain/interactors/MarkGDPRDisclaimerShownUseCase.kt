/*
 * Contract for recording that the GDPR disclaimer has been shown.
 */
package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors

import io.reactivex.Completable

interface MarkGDPRDisclaimerShownUseCase {
    fun markShown(): Completable
}
