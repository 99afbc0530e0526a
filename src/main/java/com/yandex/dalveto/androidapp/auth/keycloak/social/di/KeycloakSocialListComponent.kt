/*
 * A Dagger component for the social provider list, built from a KeycloakSocialListDependencies
 * instance together with KeycloakSocialListModule. It exposes the presenter and a
 * SavedStateHandler. dependencies() must be called before build(), and builder() returns the
 * generated Dagger implementation.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di

import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.KeycloakSocialListPresenter
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import dagger.Component

@Component(modules = [KeycloakSocialListModule::class], dependencies = [KeycloakSocialListDependencies::class])
interface KeycloakSocialListComponent {
    @Component.Builder
    interface Builder {
        fun dependencies(dependencies: KeycloakSocialListDependencies): Builder
        fun build(): KeycloakSocialListComponent
    }

    val presenter: KeycloakSocialListPresenter
    /**
     * The module's provider is unscoped, so this handler and the one inside the presenter are
     * separate instances that share one key.
     */
    val savedStateHandler: SavedStateHandler

    companion object {
        fun builder(): Builder = DaggerKeycloakSocialListComponent.builder()
    }
}
