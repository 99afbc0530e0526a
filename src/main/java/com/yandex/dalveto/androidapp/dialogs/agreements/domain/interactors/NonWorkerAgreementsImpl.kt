/*
 * Serves sessions with no worker: every call returns a source that signals IllegalStateException
 * on subscription, and no worker or env data is fetched or written.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsUpdateData
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor
import io.reactivex.Completable
import io.reactivex.Single

class NonWorkerAgreementsImpl : AgreementsInteractor {
    override fun checkVersion(force: Boolean): Single<Boolean> = Single.error(IllegalStateException("Not a worker"))

    override fun getAgreementsToShow(): Single<AgreementsUpdateData> = Single.error(IllegalStateException("Not a worker"))

    override fun acceptAgreements(): Completable = Completable.error(IllegalStateException("Not a worker"))
}
