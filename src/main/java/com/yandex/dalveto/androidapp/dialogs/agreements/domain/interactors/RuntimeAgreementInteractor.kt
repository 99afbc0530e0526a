/*
 * The target is resolved on every method call, not once, so a worker that appears or disappears is
 * seen by the next call. Each source that is returned stays bound to the target chosen when it was
 * created.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors

import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsUpdateData
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Delegates to the current worker's agreements interactor, or to a non-worker stub when there is no worker.
 */
object RuntimeAgreementInteractor : AgreementsInteractor {

    private val interactor: AgreementsInteractor
        get() {
            val injectManager = DalvetoApplication.getInjectManager()
            // A null workerComponent gives a new NonWorkerAgreementsImpl on each access, whose
            // calls all fail.
            return injectManager.workerComponent?.agreements ?: NonWorkerAgreementsImpl()
        }

    override fun acceptAgreements(): Completable = interactor.acceptAgreements()

    override fun checkVersion(force: Boolean) = interactor.checkVersion(force)

    override fun getAgreementsToShow(): Single<AgreementsUpdateData> = interactor.getAgreementsToShow()
}
