package com.yandex.dalveto.androidapp.auth.keycloak.status.data

import com.yandex.dalveto.androidapp.network.APIRequest
import wf.c0_2

/**
 *  endpoint: /api/user/worker/phone
 */
internal class PhoneStatusRequest {

    /**
     * Emits the raw response body unchanged; CheckPhoneStatusLoader does the parsing.
     */
    fun fetch(): c0_2<String> {
        return APIRequest.Builder<String>()
            .withPath(PATH)
            .build { it }
            .runRx()
    }

    companion object {
        private const val PATH = "/api/user/worker/phone"
    }
}
