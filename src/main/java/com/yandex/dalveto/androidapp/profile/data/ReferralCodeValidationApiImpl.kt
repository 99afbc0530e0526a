/*
 * Asks the server whether a referral code is valid by POSTing a one-key JSON object with the code
 * to the validate path and reading the boolean "valid" from the response. Errors from the request
 * are replaced by the Single that wrapSingle() builds for VALIDATE_REFERRAL_CODE_ERROR.
 */
package com.yandex.dalveto.androidapp.profile.data

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.profile.domain.gateways.ReferralCodeValidationApi
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import org.json.JSONObject
import io.reactivex.Single

class ReferralCodeValidationApiImpl : ReferralCodeValidationApi {

    companion object {
        private const val CHECK_REFERRAL_CODE_PATH = "/api/referral/validate"
    }

    override fun checkReferralCode(code: String): Single<Boolean> {
        return APIRequest.Builder<Boolean>()
                .withMethod(APIRequest.Method.POST)
                .withPath(CHECK_REFERRAL_CODE_PATH)
                .withData(JSONUtils.singletonObject("code", code))
                .build { JSONObject(it).getBoolean("valid") }
                .runRx()
                .onErrorResumeNext(AssignmentErrorType.VALIDATE_REFERRAL_CODE_ERROR.wrapSingle())
    }
}
