package com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsUpdateData
import io.reactivex.Completable
import io.reactivex.Single

interface AgreementsInteractor {
    /**
     * @param force pass true here in order to force check of all agreements with backend.
     * @return Single that emits true if worker has accepted all current agreements.
     */
    fun checkVersion(force: Boolean): Single<Boolean>

    /**
     * Each flag in the emitted data marks an agreement the worker still has to accept.
     */
    fun getAgreementsToShow(): Single<AgreementsUpdateData>

    /**
     * Records acceptance of the current agreement revisions.
     */
    fun acceptAgreements(): Completable
}
