/*
 * Keeps the user's fiscal identification status in a local single-row store and refreshes it from
 * the fiscal API, with both sources exposed through a ChainContext that a CachePolicy turns into
 * one update stream. When a status is fetched from the network, it is compared with the stored
 * one, and changes in verification or self-employment status are reported to analytics. A
 * NOT_FOUND error from the API becomes the shared EMPTY status. Cache reads, saves and the change
 * comparison all go through the same stored row.
 */
package com.yandex.dalveto.androidapp.fiscal.data

import reporting.ErrorReporter as Analytics
import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext
import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter
import com.yandex.dalveto.androidapp.core.rx.RxUtils
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.fiscal.data.api.FiscalApi
import com.yandex.dalveto.androidapp.fiscal.data.dao.FiscalIdentificationStatusDao
import com.yandex.dalveto.androidapp.fiscal.data.dao.converters.FiscalIdentificationStatusConverter
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationRepository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FiscalIdentificationRepositoryImpl(
    private val fiscalApi: FiscalApi,
    private val fiscalIdentificationDao: FiscalIdentificationStatusDao,
    private val invalidationTracker: DataSourceInvalidationTracker
) : FiscalIdentificationRepository {

    // Compares the freshly fetched status with the stored one and reports changes to analytics.
    private fun trackStatusChanges(status: FiscalIdentificationStatus): Completable {
        return identificationStatusInternal().doOnSuccess { data ->
            if (data === FiscalIdentificationStatus.EMPTY) {
                trackVerificationStatusChanged(status.verificationStatus)
                trackSelfEmployedStatusChanged(status.selfEmployedStatus)
            } else {
                // Each field is reported only when it differs from the stored value, so a fetch
                // that changes only the verification status sends a single event.
                if (status.verificationStatus != data.verificationStatus) {
                    trackVerificationStatusChanged(status.verificationStatus, data.verificationStatus)
                }
                if (status.selfEmployedStatus != data.selfEmployedStatus) {
                    trackSelfEmployedStatusChanged(status.selfEmployedStatus, data.selfEmployedStatus)
                }
            }
        }.ignoreElement()
    }

    private fun trackVerificationStatusChanged(status: VerificationStatus, prevStatus: VerificationStatus? = null) {
        Analytics.report(
            "verification_status_changed",
            mapOf("previous" to prevStatus?.analyticsValue, "current" to status.analyticsValue)
        )
    }

    private fun trackSelfEmployedStatusChanged(status: SelfEmployedStatus, prevStatus: SelfEmployedStatus? = null) {
        Analytics.report(
            "self_employment_status_changed",
            mapOf("previous" to prevStatus?.analyticsValue, "current" to status.analyticsValue)
        )
    }

    private inner class IdentificationStatusChainContext : ChainContext<FiscalIdentificationStatus, FiscalIdentificationStatus> {
        /**
         * This is a reference check, so only the EMPTY singleton counts as empty. An equal but
         * separately built status still counts as data.
         */
        override fun isNotEmpty(data: FiscalIdentificationStatus): Boolean = data !== FiscalIdentificationStatus.EMPTY

        override fun getFromCache(): Observable<FiscalIdentificationStatus> {
            // Each emission from the invalidation source for this table triggers a fresh read of
            // the stored row on the io scheduler. Cache subscribers therefore see the row as it is
            // after each write.
            return RxAdapter.createObservable(
                invalidationTracker,
                "fiscal_identification_status"
            )
                .observeOn(Schedulers.io())
                .flatMapSingle { identificationStatusInternal() }
        }

        override fun getFromNetwork(): Single<FiscalIdentificationStatus> {
            // The fetched status goes through trackStatusChanges, which compares it with whatever
            // row is stored when it runs.
            return RxUtils.doCompletableOnSuccess(fiscalApi.fetchIdentificationStatus()) { current ->
                trackStatusChanges(current)
            }
                .onErrorResumeNext { throwable ->
                    if (throwable is DalvetoAppException && throwable.code == TerminalErrorCode.NOT_FOUND) {
                        Single.just(FiscalIdentificationStatus.EMPTY)
                    } else {
                        Single.error(throwable)
                    }
                }
        }

        override fun save(data: FiscalIdentificationStatus): Completable {
            // The status is serialized and then written with insertOrReplace. Replacing means
            // repeated saves keep a single stored row rather than adding duplicates.
            return Single.just(data)
                .subscribeOn(Schedulers.io())
                .map(FiscalIdentificationStatusConverter.INSTANCE::serialize)
                .doOnSuccess(fiscalIdentificationDao::insertOrReplace)
                .ignoreElement()
        }
    }

    /**
     * The context is created lazily, and the same one is reused by every call to
     * identificationStatusUpdates on this repository.
     */
    private val identificationStatusChainContext by lazy { IdentificationStatusChainContext() }

    /**
     * The row is always read by id 1. If selectById returns null, Maybe.fromCallable completes
     * empty and toSingle yields EMPTY, so callers never see null.
     */
    internal fun identificationStatusInternal(): Single<FiscalIdentificationStatus> = Maybe
        .fromCallable { fiscalIdentificationDao.selectById(1L) }
        .subscribeOn(Schedulers.io())
        .map { status -> FiscalIdentificationStatusConverter.INSTANCE.deserialize(status) }
        .toSingle(FiscalIdentificationStatus.EMPTY)

    override fun identificationStatusUpdates(policy: CachePolicy): Observable<FiscalIdentificationStatus> {
        // distinctUntilChanged compares by equals and drops consecutive repeats. For example, a
        // cached status followed by an equal network result is emitted only once.
        return policy.buildChain(identificationStatusChainContext)
            .distinctUntilChanged()
    }
}
