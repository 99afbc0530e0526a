/*
 * Fetches the worker phone endpoint as a raw string, and the identity builder leaves all parsing
 * to the caller.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.data

import com.yandex.dalveto.androidapp.network.APIRequest
import io.reactivex.Single

/**
 *  endpoint: /api/user/worker/phone
 */
class PhoneStatusRequest {

    fun fetch(): Single<String> {
        return APIRequest.Builder<String>()
            .withPath(PATH)
            .build { it }
            .runRx()
    }

    companion object {
        private const val PATH = "/api/user/worker/phone"
    }
}
