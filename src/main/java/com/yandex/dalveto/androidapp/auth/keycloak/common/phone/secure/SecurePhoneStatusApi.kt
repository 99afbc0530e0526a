package com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure

import com.yandex.dalveto.androidapp.network.APIRequest
import org.json.JSONObject
import wf.b_2

internal class SecurePhoneStatusApi() {

    fun changePhone(phone: String): b_2 {
        return fetch("change", mapOf(JSON_KEY_PHONE to phone))
    }

    fun fetchFor(phone: String): b_2 {
        return fetch("secure", mapOf(JSON_KEY_PHONE to phone))
    }

    fun fetchSaved(): b_2 {
        return fetch("secure", mapOf(JSON_KEY_USE_SAVED to true))
    }

    /**
     * Each entry becomes one field of the JSON body, so fetchSaved posts {"useSaved":true} and the
     * other calls post {"phone":...}.
     */
    private fun fetch(path: String, arguments: Map<String, Any?>): b_2 {
        return request(path) {
            it.withData(JSONObject().apply { arguments.forEach { (key, value) -> put(key, value) } })
        }
    }

    /**
     * The path is appended to PATH, so "secure" posts to /api/user/worker/phone/secure. Only
     * whether the call fails is kept, not the response body.
     */
    private inline fun request(path: String, configure: (APIRequest.Builder<Any>) -> Unit): b_2 {
        return APIRequest.Builder<Any>()
            .withPath("$PATH$path")
            .withMethod(APIRequest.Method.POST)
            .also(configure)
            .build { }
            .runRx()
            .ignoreElement()
    }

    companion object {
        private const val PATH = "/api/user/worker/phone/"

        private const val JSON_KEY_PHONE = "phone"
        private const val JSON_KEY_USE_SAVED = "useSaved"
    }
}
