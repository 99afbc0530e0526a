/*
 * Pairs a Completable write of an identification status with an Observable stream for reading
 * status values back.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.gateways

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus

import io.reactivex.Completable
import io.reactivex.Observable

interface FiscalIdentificationStatusRepository {

    fun save(status: FiscalIdentificationStatus): Completable

    fun identificationStatusUpdates(): Observable<FiscalIdentificationStatus>
}
