/*
 * Combines reads of identification status and verification info with analytics tracking calls.
 * Status comes as a stream or a single value, each choosing caching through a CacheMode, while
 * verification info is an Optional stream with no cache choice. Each tracking call returns a
 * Completable, and only the revocation-status one takes no event source.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.interactors

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalAnalyticsEventSource
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import com.yandex.dalveto.androidapp.utils.Optional

import cache.CacheMode

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FiscalInteractor {

    fun identificationStatusUpdates(policy: CacheMode): Observable<FiscalIdentificationStatus>

    fun identificationStatus(policy: CacheMode): Single<FiscalIdentificationStatus>

    fun verificationInfoUpdates(): Observable<Optional<VerificationInfo>>

    fun trackVerificationFillFormClicked(source: FiscalAnalyticsEventSource): Completable

    fun trackSelfEmploymentViewReceiptsClicked(source: FiscalAnalyticsEventSource): Completable

    fun trackSelfEmploymentRevocationStatusClicked(): Completable

    fun trackSelfEmploymentConfirmFormClicked(source: FiscalAnalyticsEventSource): Completable
}
