/*
 * Requests a fresh SMS for an existing key: refreshSms posts the key as JSON to the refresh
 * endpoint, and parse turns the response body into SmsData through the injected SmsDataParser.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.data

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser
import com.yandex.dalveto.androidapp.network.APIRequest
import io.reactivex.Single
import org.json.JSONObject

class RefreshSmsApi(private val smsDataParser: SmsDataParser) {
    companion object {
        private const val PATH = "api/passport/sms/refresh"
        private const val JSON_KEY_REQUEST_KEY = "key"
    }

    /**
     * Throws JSONException when the body is not a JSON object, and that reaches the subscriber as
     * an error.
     */
    private fun parse(responseBody: String): SmsData {
        val smsJson = JSONObject(responseBody)
        return smsDataParser.parse(smsJson)
    }

    fun refreshSms(smsKey: String): Single<SmsData> {
        return APIRequest.Builder<SmsData>()
            .withPath(PATH)
            .withMethod(APIRequest.Method.POST)
            .withData(JSONObject().apply {
                put(JSON_KEY_REQUEST_KEY, smsKey)
            })
            .build(this::parse)
            .runRx()
    }

}
