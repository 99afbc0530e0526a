/*
 * Sends POST requests about the worker's secure phone and keeps only whether they succeed. Each
 * public method picks a sub-path and one JSON field, fetch puts that field into a JSONObject body,
 * and request posts it to the base path plus the sub-path. The result is turned into a
 * Completable, so any response value is dropped.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure

import com.yandex.dalveto.androidapp.network.APIRequest
import org.json.JSONObject
import io.reactivex.Completable

class SecurePhoneStatusApi() {

    fun changePhone(phone: String): Completable {
        return fetch("change", mapOf(JSON_KEY_PHONE to phone))
    }

    fun fetchFor(phone: String): Completable {
        return fetch("secure", mapOf(JSON_KEY_PHONE to phone))
    }

    fun fetchSaved(): Completable {
        // Asks about the phone the server already holds: the body carries useSaved=true and no
        // phone field.
        return fetch("secure", mapOf(JSON_KEY_USE_SAVED to true))
    }

    private fun fetch(path: String, arguments: Map<String, Any?>): Completable {
        return request(path) {
            it.withData(JSONObject().apply { arguments.forEach { (key, value) -> put(key, value) } })
        }
    }

    /**
     * The configure lambda runs on the builder before build, so callers add the body; being
     * inline, the lambda costs no allocation.
     */
    private inline fun request(path: String, configure: (APIRequest.Builder<Any>) -> Unit): Completable {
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
