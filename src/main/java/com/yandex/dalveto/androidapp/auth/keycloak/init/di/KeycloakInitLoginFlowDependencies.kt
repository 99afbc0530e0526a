/*
 * Declares what the init login flow component reads from its host: the Keycloak auth service, the
 * presenter's listener and the user manager, on top of whatever AppDependencies provides.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.init.di

import keycloak.KeycloakAuthService

import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter
import com.yandex.dalveto.androidapp.resources.user.UserManager

import dependencies.AppDependencies

interface KeycloakInitLoginFlowDependencies : AppDependencies {
    val keycloakAuthService: KeycloakAuthService

    fun getKeycloakInitLoginFlowListener(): KeycloakInitLoginFlowPresenter.Listener

    fun getUserManager(): UserManager
}
