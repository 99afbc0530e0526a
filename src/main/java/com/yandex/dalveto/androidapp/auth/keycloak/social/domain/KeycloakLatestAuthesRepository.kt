/*
 * Builds a flat list of auth provider types from stored login metadata. For each login, the
 * authTypes JSON array is read element by element. Strings with the Yandex prefix map to YANDEX,
 * other strings go through fromBackendValueOrNull, and unrecognised values are dropped. The result
 * follows login order and then array order, and duplicates are kept. Repository errors are
 * replaced through the KEY_CLOAK_SOCIAL_LATEST_AUTH_TYPES database error's wrapSingle.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.domain

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadata
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import io.reactivex.Single
import auth.AuthProvider

class KeycloakLatestAuthesRepository(
    private val loginMetadataRepository: LoginMetadataRepository,
) {
    companion object {
        const val YA_PREFIX = "ya_"
    }

    private fun readAuthTypes(login: LoginMetadata): List<AuthProvider.Type> {
        // A login with null authTypes contributes an empty list, and elements that convert to null
        // are removed by mapNotNull.
        return login.authTypes?.let { json ->
            (0 until json.length()).mapNotNull { idx ->
                json.optString(idx, null)
                    ?.let { rawValue ->
                        convertToAuthType(rawValue)
                    }
            }
        } ?: listOf()
    }

    // Any value with the Yandex prefix counts as the Yandex type.
    private fun convertToAuthType(value: String): AuthProvider.Type? {
        return if (value.startsWith(YA_PREFIX)) {
            AuthProvider.Type.YANDEX
        } else AuthProvider.Type.fromBackendValueOrNull(value)
    }

    fun getPreferredAuthTypes(): Single<List<AuthProvider.Type>> {
        return loginMetadataRepository.logins()
            .map<List<AuthProvider.Type>> { loginsMetadata ->
                loginsMetadata.fold(mutableListOf<AuthProvider.Type>()) { acc, metadata ->
                    acc.addAll(readAuthTypes(metadata))
                    // Returning the same accumulator keeps one mutable list through the whole
                    // fold.
                    acc
                }
            }
            .onErrorResumeNext(AssignmentErrorCode.KEY_CLOAK_SOCIAL_LATEST_AUTH_TYPES.wrapSingle())
    }
}
