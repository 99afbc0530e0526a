/*
 * Supplies the one binding the init login flow component creates itself: a presenter built from
 * the auth service, user manager and listener that the dependencies interface exposes, with
 * Android's main-thread scheduler fixed here as its main scheduler.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.init.di

import keycloak.KeycloakAuthService

import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter
import com.yandex.dalveto.androidapp.resources.user.UserManager

import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
internal abstract class KeycloakInitLoginFlowModule {

    @Module
    companion object {

        /**
         * Unscoped, so Dagger calls this, and a new presenter is made, each time the component's
         * presenter property is read.
         */
        @JvmStatic
        @Provides
        fun presenter(
            authService: KeycloakAuthService,
            userManager: UserManager,
            listener: KeycloakInitLoginFlowPresenter.Listener
        ) : KeycloakInitLoginFlowPresenter
            = KeycloakInitLoginFlowPresenter(
                authService = authService,
                userManager = userManager,
                listener = listener,
                mainScheduler = AndroidSchedulers.mainThread()
            )
    }
}
