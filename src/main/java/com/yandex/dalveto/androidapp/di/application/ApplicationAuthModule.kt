/*
 * Builds the Dagger bindings for authentication. The AuthService interface resolves to
 * RuntimeAuthService, and AuthServices resolves to DalvetoAuthServices. RuntimeAuthService reaches
 * DalvetoAuthServices only through a Lazy, so the method map is built on the first get(). Login
 * and logout events fan out through composite listeners, with AuthSessionWatcher as one target of
 * each. No provider here carries a scope annotation, so Dagger runs the provider again for each
 * injection.
 */
package com.yandex.dalveto.androidapp.di.application

import com.yandex.dalveto.androidapp.utils.IdGenerator
import keycloak.KeycloakAuthService
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.auth.AuthSessionWatcher
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.auth.integration.LastLoggedInServiceProvider
import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService
import com.yandex.dalveto.androidapp.auth.integration.DalvetoAuthServices
import com.yandex.dalveto.androidapp.auth.integration.DalvetoAuthSupportInteractor
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.profile.domain.listeners.CompositeLoginListener
import com.yandex.dalveto.androidapp.profile.domain.listeners.CompositeLogoutListener
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import dagger.Binds
import dagger.Module
import dagger.Provides
import auth.AuthService
import auth.AuthServices
import auth.LoginListener
import authorization.AuthorizationInterceptor
import dagger.Lazy
import auth.AuthSupportInteractor

@Module
abstract class ApplicationAuthModule {

    /**
     * Any request for AuthService is served by the RuntimeAuthService that runtimeAuthService
     * below builds.
     */
    @Binds
    abstract fun authService(impl: RuntimeAuthService): AuthService

    /**
     * AuthServices is served by dalvetoAuthServices below, including the Lazy handed to
     * RuntimeAuthService.
     */
    @Binds
    internal abstract fun authServices(impl: DalvetoAuthServices): AuthServices

    companion object {

        @JvmStatic
        @Provides
        fun authSessionWatcher(
            userManager: UserManager, idGenerator: IdGenerator
        ): AuthSessionWatcher {
            return AuthSessionWatcher(userManager, idGenerator)
        }

        /**
         * Its authService argument arrives through the AuthService binding, so it is a
         * RuntimeAuthService.
         */
        @JvmStatic
        @Provides
        fun authSupportInteractor(
            stringsProviderFactory: StringsProviderFactory,
            deviceInfoProvider: DeviceInfoProvider,
            userManager: UserManager,
            authService: AuthService
        ): AuthSupportInteractor =
            DalvetoAuthSupportInteractor(
                stringsProviderFactory,
                deviceInfoProvider,
                userManager,
                authService
            )

        /**
         * It asks for the concrete RuntimeAuthService rather than the AuthService interface; both
         * come from the same provider.
         */
        @JvmStatic
        @Provides
        fun authorizationInterceptor(authService: RuntimeAuthService) =
            AuthorizationInterceptor(authService)

        @JvmStatic
        @Provides
        fun authorizedWebUrls(appEnv: AppEnv, authService: RuntimeAuthService) =
            AuthorizedWebUrls(appEnv, authService)

        /**
         * The result is consumed by dalvetoAuthServices, which passes it into DalvetoAuthServices.
         */
        @JvmStatic
        @Provides
        fun lastLoggedInServiceProvider(loginMetadataRepository: LoginMetadataRepository) =
            LastLoggedInServiceProvider(loginMetadataRepository)

        /**
         * Login events reach both the session watcher and the concrete DalvetoAuthServices, not
         * whatever AuthServices is bound to.
         */
        @JvmStatic
        @Provides
        fun loginListener(
            authSessionWatcher: AuthSessionWatcher,
            authServices: DalvetoAuthServices
        ): LoginListener =
            CompositeLoginListener(authSessionWatcher, authServices)

        /**
         * A logout is passed both to the session watcher and to the assignment deeplink holder.
         */
        @JvmStatic
        @Provides
        fun logoutListener(
            authSessionWatcher: AuthSessionWatcher,
            assignmentDeeplinkHolder: AssignmentDeeplinkHolder
        ): LogoutListener =
            CompositeLogoutListener(authSessionWatcher, assignmentDeeplinkHolder)

        /**
         * Dagger's Lazy defers creating AuthServices until get() is first called, then returns
         * that same instance on later calls.
         */
        @JvmStatic
        @Provides
        fun runtimeAuthService(authServicesLazy: Lazy<AuthServices>) =
            RuntimeAuthService(authServicesLazy)

        /**
         * This is unscoped, so each request for DalvetoAuthServices or AuthServices builds a new
         * instance with a fresh method map.
         */
        @JvmStatic
        @Provides
        fun dalvetoAuthServices(
            lastLoggedInServiceProvider: LastLoggedInServiceProvider,
            platformVersionService: PlatformVersionService,
            userHappinessInteractor: UserHappinessInteractor,
            keycloakAuthService: KeycloakAuthService,
        ): DalvetoAuthServices {

            // The map has one entry, so KEYCLOAK is the only method DalvetoAuthServices is given
            // here.
            val map: Map<AuthServices.Method, AuthService> =
                mapOf(
                    AuthServices.Method.KEYCLOAK to keycloakAuthService,
                )

            // The map goes first, followed by the three collaborators in the order of the
            // parameters.
            return DalvetoAuthServices(
                map,
                lastLoggedInServiceProvider,
                platformVersionService,
                userHappinessInteractor
            )
        }
    }
}
