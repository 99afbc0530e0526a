/*
 * Saves which identity provider the user signed in with, for later logins. saveLoginType compares
 * the provider stored on the user with the one in LoginIdentityProviderTypeHolder. When both are
 * UNKNOWN nothing is written. Otherwise it saves a LoginMetadata record. All failures are logged
 * and swallowed, so the returned Completable always completes.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadata
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.jsonArrayOf
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.logError
import reporting.report
import io.reactivex.Completable
import auth.AuthProvider

class SaveLoginTypeInteractor(
    private val loginMetadataRepository: LoginMetadataRepository,
    private val loginTypeProvider: LoginIdentityProviderTypeHolder,
    private val userManager: UserManager,
    private val dateTimeProvider: DateTimeProvider,
) {

    /**
     * Sends the tracking values of both types under one event name, so mismatches can be counted
     * per pair.
     */
    private fun trackUserAuthOptionMismatch(actual: AuthProvider.Type, chosen: AuthProvider.Type) {
        report(
            message = "user_auth_option_mismatch",
            data = mapOf(
                "actual" to actual.trackingValue(),
                "chosen" to chosen.trackingValue()
            )
        )
    }

    /**
     * defer reads the user and the holder at subscription time, not at call time. The holder must
     * therefore be set before subscribing.
     */
    fun saveLoginType(): Completable {
        return Completable
            .defer {
                val user = userManager.user
                val actual = user.identityProviderType
                val chosen = loginTypeProvider.identityProviderType

                // a known provider of the user wins over the chosen one; a mismatch is tracked
                val providerType = when {
                    actual == AuthProvider.Type.UNKNOWN -> chosen
                    actual != chosen -> {
                        trackUserAuthOptionMismatch(actual, chosen)
                        actual
                    }
                    else -> chosen
                }

                // Example: actual UNKNOWN and chosen UNKNOWN select UNKNOWN, so nothing is saved.
                // Actual A and chosen B select A and report the mismatch.
                if (providerType == AuthProvider.Type.UNKNOWN) {
                    Completable.complete()
                } else {
                    // The puid becomes a string key, and the timestamp is the provider's current
                    // time. The providers field is a JSON array holding only the selected type's
                    // backend value.
                    val metadata = LoginMetadata(
                        user.puid.toString(),
                        dateTimeProvider.now(),
                        jsonArrayOf(
                            providerType.backendValue
                        ),
                        user.displayName,
                        null,
                        email = user.defaultEmail
                    )

                    loginMetadataRepository.save(metadata)
                }
            }
            .onErrorResumeNext { throwable ->
                SandboxErrorCode.KEYCLOAK_SAVE_LOGIN_TYPE.wrap(throwable).logError()
                // Logging the wrapped error and then completing means a failed save never
                // interrupts the login flow.
                Completable.complete()
            }
    }
}
