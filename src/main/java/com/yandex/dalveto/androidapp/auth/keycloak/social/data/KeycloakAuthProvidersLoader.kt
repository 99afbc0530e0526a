/*
 * Requests the provider list for role=WORKER from the login endpoint and parses the body with
 * KeycloakAuthProviderEntityListParser. Any request error is replaced through the
 * KEY_CLOAK_SOCIAL_LIST_LOAD_AUTH_PROVIDERS app error's wrapSingle.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.data

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakAuthProviderEntity
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single

class KeycloakAuthProvidersLoader(
    private val parser: KeycloakAuthProviderEntityListParser,
) {

    companion object {
        private const val PATH: String = "/api/env/login"
    }

    /**
     * The parser never throws because it returns an empty list on failure, so malformed JSON
     * arrives as an empty success, not as this error.
     */
    fun fetch(): Single<List<KeycloakAuthProviderEntity>> {
        return APIRequest.Builder<List<KeycloakAuthProviderEntity>>()
            .withPath(PATH)
            .withGetParam("role", "WORKER")
            .build(parser)
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.KEY_CLOAK_SOCIAL_LIST_LOAD_AUTH_PROVIDERS.wrapSingle())

    }
}
