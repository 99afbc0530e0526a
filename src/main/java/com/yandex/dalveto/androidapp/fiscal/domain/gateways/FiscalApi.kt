/*
 * Declares two one-shot Rx requests, each yielding a single value or an error: verification info
 * and identification status.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.gateways

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo

import io.reactivex.Single

interface FiscalApi {

    fun verificationInfo(): Single<VerificationInfo>

    fun identificationStatus(): Single<FiscalIdentificationStatus>
}
