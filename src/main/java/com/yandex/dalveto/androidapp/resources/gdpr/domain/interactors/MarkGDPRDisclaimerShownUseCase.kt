package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors

import wf.Completable

/**
 * Records that the GDPR disclaimer was shown.
 */
interface MarkGDPRDisclaimerShownUseCase {
    fun markShown(): Completable
}
