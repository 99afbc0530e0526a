/*
 * Fetches the current worker's fiscal identification status and global verification info as two
 * GET requests. Each method builds an APIRequest from a path and a converter's deserialize and
 * runs it as a Single. On any error it switches to the Single that wrapSingle returns for its own
 * ApiRequestError value, which is imported under the alias AssignmentErrorType.
 */
package com.yandex.dalveto.androidapp.fiscal.data.network

import com.yandex.dalveto.androidapp.fiscal.data.network.converters.FiscalIdentificationStatusConverter
import com.yandex.dalveto.androidapp.fiscal.data.network.converters.VerificationInfoConverter
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalApi
import com.yandex.dalveto.androidapp.network.APIRequest

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType

import io.reactivex.Single

class FiscalApiImpl : FiscalApi {

    /**
     * The fallback Single is built when this method is called, because onErrorResumeNext takes a
     * ready source here rather than a function.
     */
    override fun identificationStatus(): Single<FiscalIdentificationStatus> =
        APIRequest.Builder<FiscalIdentificationStatus>()
            .withPath("/api/new/fiscal-identification/workers/current/status")
            .withMethod(APIRequest.Method.GET)
            .build(FiscalIdentificationStatusConverter::deserialize)
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_FISCAL_IDENTIFICATION_STATUS_FOR_WORKER.wrapSingle())

    override fun verificationInfo(): Single<VerificationInfo> =
        APIRequest.Builder<VerificationInfo>()
            .withPath("/api/new/fiscal-identification/workers/current/verification/global")
            .withMethod(APIRequest.Method.GET)
            .build(VerificationInfoConverter::deserialize)
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_VERIFICATION_INFO.wrapSingle())

}
