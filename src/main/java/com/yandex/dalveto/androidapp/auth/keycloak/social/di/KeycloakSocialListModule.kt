/*
 * Tells Dagger how to build the social list presenter and its step. step() combines the providers
 * loader, the latest-auth repository, a SavedStateHandler and the choice listener. presenter()
 * wraps that step with the auth support interactor, a SavedStateHandler and the Android
 * main-thread scheduler. None of the providers is scoped, so each injection gets a new object.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di

import com.yandex.dalveto.androidapp.auth.keycloak.social.data.KeycloakAuthProvidersLoader
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakLatestAuthesRepository
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.KeycloakSocialListPresenter
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import dagger.Module
import dagger.Provides
import auth.AuthSupportInteractor
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
internal abstract class KeycloakSocialListModule {

    companion object {
        @JvmStatic
        @Provides
        fun savedStateHandler(): SavedStateHandler = SavedStateHandler(
            KeycloakSocialListModule::class.java.name
        )

        @JvmStatic
        @Provides
        fun presenter(
            socialListStep: KeycloakSocialListStep,
            authSupportInteractor: AuthSupportInteractor,
            savedStateHandler: SavedStateHandler,
        ): KeycloakSocialListPresenter {
            return KeycloakSocialListPresenter(
                socialListStep,
                authSupportInteractor,
                savedStateHandler,
                AndroidSchedulers.mainThread()
            )
        }

        @JvmStatic
        @Provides
        fun step(
            authProvidersLoader: KeycloakAuthProvidersLoader,
            keycloakLatestAuthesRepository: KeycloakLatestAuthesRepository,
            savedStateHandler: SavedStateHandler,
            listener: KeycloakSocialListStep.ChooseIdentityProviderListener,
        ): KeycloakSocialListStep {
            return KeycloakSocialListStep(
                authProvidersLoader,
                keycloakLatestAuthesRepository,
                savedStateHandler,
                listener,
            )
        }

    }

}
