/*
 * Builds a support-form URL for an auth problem. It waits for the first device-info value, then
 * passes the current user, that device info as the environment, and the requested topic to the URL
 * builder. Any failure is reported and still passed on to the subscriber.
 */
package com.yandex.dalveto.androidapp.auth.integration

import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.support.domain.entities.AuthIssueElement
import com.yandex.dalveto.androidapp.support.domain.entities.DeviceInfo
import com.yandex.dalveto.androidapp.support.domain.entities.SupportFormUrlBuilder
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractorImpl
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import auth.AuthService
import auth.AuthSupportInteractor
import auth.AuthSupportInteractor.Topic
import io.reactivex.Single

class DalvetoAuthSupportInteractor(
    private val stringsProviderFactory: StringsProviderFactory,
    private val deviceInfoProvider: DeviceInfoProvider,
    internal val userManager: UserManager,
    private val authService: AuthService,
) : AuthSupportInteractor {

    override fun supportFormUrl(topic: Topic): Single<String> {
        return deviceInfo()
            .map {
                // This runs inside map, so userManager.user is read only after device info
                // arrives, once per subscription. An exception thrown here becomes an error of the
                // Single and reaches the doOnError report.
                SupportFormUrlBuilder.buildSupportFormUrl(stringsProviderFactory) {
                    with(ContactUsInteractorImpl) {
                        val user = userManager.user
                        user(user)
                        environment(it)
                    }
                    with(AuthIssueElement) {
                        authIssue {
                            // Apart from the device info, the caller's topic is the only input
                            // that changes from call to call.
                            topic(topic)
                        }
                    }
                }
            }
            .flatMap { url -> Single.just(url) }
            .doOnError { e ->
                ErrorReporter.report(
                    SandboxErrorCode.KEYCLOAK_SOCIAL_BUILD_CONTACT_US_URL.wrap(e)
                )
            }
    }

    private fun deviceInfo(): Single<DeviceInfo> {
        // firstOrError keeps only the first device-info emission. It fails the chain if the source
        // completes without emitting one.
        return deviceInfoProvider.get()
            .firstOrError()
    }
}
