/*
 * Dagger component for the Keycloak init login flow: it builds the presenter through
 * KeycloakInitLoginFlowModule and takes every other input from the
 * KeycloakInitLoginFlowDependencies instance that must be given to the builder before build().
 */
package com.yandex.dalveto.androidapp.auth.keycloak.init.di

import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter

import dagger.Component

@Component(modules = [KeycloakInitLoginFlowModule::class], dependencies = [KeycloakInitLoginFlowDependencies::class])
internal interface KeycloakInitLoginFlowComponent {

    val presenter : KeycloakInitLoginFlowPresenter


    @Component.Builder
    interface Builder {
        fun dependencies(dependencies: KeycloakInitLoginFlowDependencies): Builder

        fun build(): KeycloakInitLoginFlowComponent
    }

    companion object {
        fun builder(): Builder = DaggerKeycloakInitLoginFlowComponent.builder()
    }
}
