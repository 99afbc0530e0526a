/*
 * Sends the SMS key and the user's code to the validate endpoint and reports only whether the call
 * succeeded.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.data

import com.yandex.dalveto.androidapp.network.APIRequest
import io.reactivex.Completable
import org.json.JSONObject

class SmsVerificationRequest {
    companion object {
        private const val PATH = "api/passport/sms/validate"

        private const val JSON_KEY_KEY = "key"
        private const val JSON_KEY_CODE = "code"
    }

    fun execute(smsKey: String, smsCode: String): Completable {
        return APIRequest.Builder<Unit>()
            .withPath(PATH)
            .withMethod(APIRequest.Method.POST)
            .withData(JSONObject().apply {
                put(JSON_KEY_KEY, smsKey)
                put(JSON_KEY_CODE, smsCode)
            })
            .build { }
            .runRx()
            .ignoreElement()
    }

}
