/*
 * Builds the login flow's object graph around one scoped KeycloakLoginFlowInteractor. The saved
 * state handler feeds the router, and the router is wrapped in a scoped Cicerone. The router, the
 * logout interactor and the same handler then build the interactor. Each screen listener and the
 * auth listener is an inner object of that interactor, so every screen's result flows back into
 * the single flow object, which drives navigation through the router.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di

import keycloak.KeycloakAuthService

import q.AuthFlow

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowLogoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowRouter
import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener
import com.yandex.dalveto.androidapp.resources.user.UserManager

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Providers live in the companion with JvmStatic, so Dagger calls them as static methods and never
 * needs an instance of this abstract module.
 */
@Module
internal abstract class KeycloakLoginFlowModule {

    companion object {

        @Provides
        @JvmStatic
        fun router(cicerone: Cicerone<KeycloakLoginFlowRouter>): KeycloakLoginFlowRouter = cicerone.router

        @Provides
        @JvmStatic
        fun provideSmsVerificationResultListener(interactor: KeycloakLoginFlowInteractor): SmsVerificationResultListener =
            interactor.KeycloakSmsVerificationListener()

        @Provides
        @JvmStatic
        fun somethingWentWrongListener(interactor: KeycloakLoginFlowInteractor): AuthErrorResultListener.SomethingWentWrong =
            interactor.SomethingWentWrongListener()

        @Provides
        @JvmStatic
        fun accountWasBannedListener(interactor: KeycloakLoginFlowInteractor): AuthErrorResultListener.AccountWasBanned =
            interactor.AccountWasBannedListener()

        @Provides
        @JvmStatic
        fun phoneDuplicationListener(interactor: KeycloakLoginFlowInteractor): AuthErrorResultListener.PhoneDuplication =
            interactor.PhoneDuplicationListener()

        @Provides
        @JvmStatic
        fun chooseIdentityProviderListener(interactor: KeycloakLoginFlowInteractor): KeycloakSocialListStep.ChooseIdentityProviderListener =
            interactor.KeycloakChooseIdentityProviderListener()

        @Provides
        @JvmStatic
        fun statusListener(interactor: KeycloakLoginFlowInteractor): KeycloakStatusResultListener =
            interactor.KeycloakStatusListener()

        @Provides
        @JvmStatic
        fun inputPhoneListener(interactor: KeycloakLoginFlowInteractor): PhoneResultListener =
            interactor.KeycloakPhoneListener()

        @Provides
        @JvmStatic
        fun initLoginFlowListener(interactor: KeycloakLoginFlowInteractor): KeycloakInitLoginFlowPresenter.Listener =
            interactor.KeycloakInitLoginFlowListener()

        /**
         * Uses AndroidSchedulers.mainThread() directly rather than an injected Scheduler, so interactor
         * callbacks run on the main thread.
         */
        @Provides
        @JvmStatic
        @KeycloakScope
        fun interactor(
            router: KeycloakLoginFlowRouter,
            logoutInteractor: KeycloakLoginFlowLogoutInteractor,
            savedStateHandler: SavedStateHandler
        ): KeycloakLoginFlowInteractor {

            return KeycloakLoginFlowInteractor(
                router = router,
                logoutInteractor = logoutInteractor,
                savedStateHandler = savedStateHandler,
                mainScheduler = AndroidSchedulers.mainThread()
            )
        }

        /**
         * Scoping the Cicerone ties the router and the navigator holder to one instance per flow.
         * The router shares the scoped handler with the interactor.
         */
        @Provides
        @JvmStatic
        @KeycloakScope
        fun cicerone(
            savedStateHandler: SavedStateHandler
        ): Cicerone<KeycloakLoginFlowRouter> = Cicerone.create(
            KeycloakLoginFlowRouter(savedStateHandler)
        )

        @Provides
        @JvmStatic
        @KeycloakScope
        fun navigatorHolder(cicerone: Cicerone<KeycloakLoginFlowRouter>): NavigatorHolder {
            // Taken from the same Cicerone as the router, so the navigator attached by the host
            // receives this flow's commands.
            return cicerone.getNavigatorHolder()
        }

        /**
         * Scoped so every request for AuthFlow.AuthListener within the flow gets one listener
         * object.
         */
        @Provides
        @JvmStatic
        @KeycloakScope
        fun authListener(
            interactor: KeycloakLoginFlowInteractor
        ): AuthFlow.AuthListener {

            return interactor.KeycloakAuthListener()
        }

        /**
         * All three arguments come from KeycloakLoginFlowDependencies. Scoping gives the
         * interactor one logout helper per flow.
         */
        @Provides
        @JvmStatic
        @KeycloakScope
        fun logoutInteractor(
            listener: LogoutListener,
            authService: KeycloakAuthService,
            userManager: UserManager
        ): KeycloakLoginFlowLogoutInteractor {

            return KeycloakLoginFlowLogoutInteractor(
                listener = listener,
                authService = authService,
                userManager = userManager
            )
        }

        @Provides
        @JvmStatic
        @KeycloakScope
        fun provideSavedStateHandler(): SavedStateHandler {

            // The argument is the module's fully qualified class name, a constant string. Every
            // build of this graph constructs the handler with the same key.
            return SavedStateHandler(KeycloakLoginFlowModule::class.java.name)
        }

        @JvmStatic
        fun provideMainThreadScheduler(): Scheduler {

            return AndroidSchedulers.mainThread()
        }
    }
}
