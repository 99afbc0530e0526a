/*
 * Serves the fiscal identification status (verification and self-employment) through a
 * cache-or-network chain, reports analytics events about it, and exposes verification details.
 * Status reads go through CacheMode.observe with FiscalIdentificationStatusChainContext, which
 * reads and saves through FiscalIdentificationStatusRepository and fetches from FiscalApi. Each
 * network fetch is compared with the first status held in the repository, and any changes are
 * reported through ErrorReporter. The click-tracking methods read the status with ONLY_IF_CACHED
 * and attach its fields to their events. Verification info is streamed from its repository and
 * refreshed from the API only while the status is VERIFIED.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.interactors

import reporting.ErrorReporter
import cache.CacheMode
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalAnalyticsEventSource
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalApi
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationStatusRepository
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.VerificationInfoRepository
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.utils.Optional
import rxutils.flatMapCompletableKeeping
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Holds no mutable state of its own; the two repositories are the shared store that both the chain
 * context and the tracking code read.
 */
class FiscalInteractorImpl(
    private val api: FiscalApi,
    private val identificationStatusRepository: FiscalIdentificationStatusRepository,
    private val verificationInfoRepository: VerificationInfoRepository,
) : FiscalInteractor {

    /**
     * Takes only the first status the update stream emits, and fails with NoSuchElementException
     * if the stream completes without emitting.
     */
    override fun identificationStatus(policy: CacheMode): Single<FiscalIdentificationStatus> =
        identificationStatusUpdates(policy).firstOrError()

    /**
     * Each call creates a new chain context, which is an inner class so it can reach this
     * instance's API and repository.
     */
    override fun identificationStatusUpdates(policy: CacheMode): Observable<FiscalIdentificationStatus> =
        policy.observe(FiscalIdentificationStatusChainContext())

    /**
     * If the status read fails, doOnSuccess never runs, so no event is reported and the
     * Completable ends with that error.
     */
    override fun trackSelfEmploymentConfirmFormClicked(source: FiscalAnalyticsEventSource): Completable =
        identificationStatus(CacheMode.ONLY_IF_CACHED)
            .doOnSuccess {
                ErrorReporter.report(
                    "self_employment_confirm_form_clicked",
                    mapOf(
                        "status" to it.selfEmployedStatus.analyticsValue,
                        "change_context" to it.selfEmployedStatusChangeReason.analyticsValue,
                        "source" to source.analyticsValue
                    )
                )
            }
            .ignoreElement()

    /**
     * Needs no status, so the event is reported once per subscription, at the moment of
     * subscribing.
     */
    override fun trackSelfEmploymentRevocationStatusClicked(): Completable =
        Completable.fromAction {
            ErrorReporter.report("self_employment_revocation_status_clicked")
        }

    override fun trackSelfEmploymentViewReceiptsClicked(source: FiscalAnalyticsEventSource): Completable =
        identificationStatus(CacheMode.ONLY_IF_CACHED)
            .doOnSuccess {
                ErrorReporter.report(
                    "self_employment_view_receipts_clicked",
                    mapOf(
                        "status" to it.selfEmployedStatus.analyticsValue,
                        "source" to source.analyticsValue
                    )
                )
            }
            .ignoreElement()

    /**
     * did_send_form_before is true whenever any submit time is recorded.
     */
    override fun trackVerificationFillFormClicked(source: FiscalAnalyticsEventSource): Completable =
        identificationStatus(CacheMode.ONLY_IF_CACHED)
            .doOnSuccess {
                ErrorReporter.report(
                    "verification_fill_form_clicked",
                    mapOf(
                        "status" to it.verificationStatus.analyticsValue,
                        "did_send_form_before" to (it.lastVerificationFormSubmitAt != null),
                        "source" to source.analyticsValue
                    )
                )
            }
            .ignoreElement()

    /**
     * Only the first value from the repository is compared with the fetched status, and then the
     * stream is cut off. If only the verification status differs, exactly one
     * verification_status_changed event is reported, with the cached value as previous and the
     * fetched value as current.
     */
    private fun trackIdentificationStatusChanged(current: FiscalIdentificationStatus): Completable =
        identificationStatusRepository.identificationStatusUpdates()
            .doOnNext {
                // An EMPTY cached status means there is no earlier state, so both fetched statuses
                // are reported with previous left null.
                if (it == FiscalIdentificationStatus.EMPTY) {
                    trackVerificationStatusChanged(current.verificationStatus)
                    trackSelfEmployedStatusChanged(current.selfEmployedStatus)
                } else {
                    if (current.verificationStatus != it.verificationStatus) {
                        trackVerificationStatusChanged(
                            previousStatus = it.verificationStatus,
                            status = current.verificationStatus
                        )
                    }
                    if (current.selfEmployedStatus != it.selfEmployedStatus) {
                        trackSelfEmployedStatusChanged(
                            previousStatus = it.selfEmployedStatus,
                            status = current.selfEmployedStatus
                        )
                    }
                }
            }
            // only the first cached status is compared
            .firstElement()
            .ignoreElement()

    /**
     * previous defaults to null, and the map then carries a null value under that key.
     */
    private fun trackSelfEmployedStatusChanged(status: SelfEmployedStatus, previousStatus: SelfEmployedStatus? = null) {
        ErrorReporter.report(
            "self_employment_status_changed",
            mapOf(
                "previous" to previousStatus?.analyticsValue,
                "current" to status.analyticsValue
            )
        )
    }

    private fun trackVerificationStatusChanged(status: VerificationStatus, previousStatus: VerificationStatus? = null) {
        ErrorReporter.report(
            "verification_status_changed",
            mapOf(
                "previous" to previousStatus?.analyticsValue,
                "current" to status.analyticsValue
            )
        )
    }

    /**
     * Because of distinctUntilChanged, switchMap restarts only when VERIFIED is entered or left,
     * not on other status changes. Leaving VERIFIED disposes the running fetch and the repository
     * subscription.
     */
    override fun verificationInfoUpdates(): Observable<Optional<VerificationInfo>> =
        identificationStatusUpdates(CacheMode.ONLY_IF_CACHED)
            .map { it.verificationStatus == VerificationStatus.VERIFIED }
            .distinctUntilChanged()
            .switchMap {
                if (!it) {
                    // if not verified - there will be no info
                    Observable.just(Optional.empty<VerificationInfo>())
                } else {
                    // The cached info stream runs alongside a single API fetch whose result is
                    // saved to the repository. The fetched value is not emitted here; only the
                    // repository stream emits items.
                    verificationInfoRepository.verificationInfoUpdates()
                        .mergeWith(
                            api.verificationInfo()
                                .flatMapCompletable { verificationInfoRepository.save(it) }
                                .onErrorResumeNext {
                                    // Swallowing the error keeps the merged stream alive, so
                                    // cached info still flows when the request fails.
                                    ErrorReporter.report(SandboxErrorCode.FISCAL_VERIFICATION_INFO_UPDATES.wrap(it))
                                    Completable.complete() // the error is reported and not passed on
                                }
                        )
                }
            }

    /**
     * Supplies the operations the cache chain calls: read the cache, fetch from the network, test
     * for emptiness and save.
     */
    inner class FiscalIdentificationStatusChainContext : ChainContext<FiscalIdentificationStatus, FiscalIdentificationStatus> {

        override fun getFromCache(): Observable<FiscalIdentificationStatus> =
            identificationStatusRepository.identificationStatusUpdates()

        /**
         * Tracking comes before the error mapping, so an EMPTY produced for NOT_FOUND is never
         * compared or reported.
         */
        override fun getFromNetwork(): Single<FiscalIdentificationStatus> =
            api.identificationStatus()
                .flatMapCompletableKeeping { trackIdentificationStatusChanged(it) }
                .onErrorResumeNext {
                    // Only an ErrorEvent with code NOT_FOUND is mapped. Every other error,
                    // including an ErrorEvent with another code, reaches the caller.
                    if (it is ErrorEvent && it.code == ErrorCategory.NOT_FOUND) {
                        // nothing found is treated as an empty status
                        Single.just(FiscalIdentificationStatus.EMPTY)
                    } else {
                        Single.error(it)
                    }
                }

        /**
         * An EMPTY value counts as no data, and this includes the EMPTY produced for NOT_FOUND.
         */
        override fun isNotEmpty(data: FiscalIdentificationStatus) = data != FiscalIdentificationStatus.EMPTY

        override fun save(data: FiscalIdentificationStatus) = identificationStatusRepository.save(data)
    }
}
