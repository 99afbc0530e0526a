/*
 * Picks the empty-state reason from the worker's fiscal identification status. Each request asks
 * FiscalInteractor for that status with CacheMode.NO_CACHE and maps it to one EmptyStateReason in
 * a fixed priority order. The suspicious-worker variant only runs that check when the worker is
 * flagged. Otherwise it returns NO_REASON at once without a fiscal request.
 * canBeProccessedWithEmptyScreen treats every reason except NO_REASON as one that needs the empty
 * screen.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.gateway.impl

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor
import cache.CacheMode
import io.reactivex.Single

internal class EmptyStateInteractorImpl(
    private val fiscalInteractor: FiscalInteractor,
) : EmptyStateInteractor {

    override fun getEmptyStateReason(): Single<EmptyStateReason> = checkVerificationEmptyStateReason()

    /**
     * A worker that is not suspicious never triggers the fiscal status request.
     */
    override fun getEmptyStateReasonIfUserSuspicious(worker: Worker): Single<EmptyStateReason> =
        if (worker.isWorkerSuspicious) {
            getEmptyStateReason()
        } else {
            Single.just(EmptyStateReason.NO_REASON)
        }

    override fun canBeProccessedWithEmptyScreen(reason: EmptyStateReason): Boolean = reason != EmptyStateReason.NO_REASON

    /**
     * The first match wins, so verification outranks self-employment. For example, REQUIRED
     * together with MUST_ACCEPT_EULA gives VERIFICATION_NEEDED, not PROFILE_SELF_EMPLOYED.
     */
    private fun checkVerificationEmptyStateReason(): Single<EmptyStateReason> =
        fiscalIdentificationStatus().map { status ->
            when {
                status.verificationStatus == VerificationStatus.REQUIRED -> EmptyStateReason.VERIFICATION_NEEDED
                status.verificationStatus == VerificationStatus.WAITING_FOR_VERIFICATION -> EmptyStateReason.WAITING_FOR_VERIFICATION
                status.selfEmployedStatus == SelfEmployedStatus.MUST_ACCEPT_EULA -> EmptyStateReason.PROFILE_SELF_EMPLOYED
                else -> EmptyStateReason.NO_REASON
            }
        }

    fun fiscalIdentificationStatus() = fiscalInteractor.identificationStatus(CacheMode.NO_CACHE)
}
