/*
 * Reads stored login metadata and emits Keycloak as the last login method when there is exactly
 * one record and it has a first auth type. In every other case the Maybe completes empty.
 */
package com.yandex.dalveto.androidapp.auth.integration

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadata
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import auth.AuthServices.Method
import io.reactivex.Maybe

class LastLoggedInServiceProvider(private val repository: LoginMetadataRepository) {
    fun get(): Maybe<Method> = repository.logins()
        .flatMapMaybe { logins ->
            convertToLastLoggedInService(
                readLastLoggedInAuthType(logins.singleOrNull())
            )?.let { service ->
                Maybe.just(service)
            } ?: run {
                Maybe.empty<Method>()
            }
        }

    // Any recorded auth type maps to Keycloak.
    private fun convertToLastLoggedInService(authType: String?): Method? =
        authType?.let {
            Method.KEYCLOAK
        }

    /**
     * A missing first entry falls back to null, and null maps to no method.
     */
    private fun readLastLoggedInAuthType(login: LoginMetadata?): String? = login?.authTypes?.optString(0, null)
}
