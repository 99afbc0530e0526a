/*
 * Models the input the social login list handles, in two sealed branches: domain results that
 * carry a new list entity, and actions raised from the UI.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.presentation

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListEntity
import auth.AuthProvider

sealed class KeycloakSocialListAction {

    sealed class Domain : KeycloakSocialListAction() {

        /**
         * Carries the new list entity as its only payload.
         */
        data class Update(
            val entity: KeycloakSocialListEntity,
        ) : Domain()
    }

    sealed class UiAction : KeycloakSocialListAction() {

        object OpenContactUs : UiAction()

        object RetryAuthList : UiAction()

        object ExpandProvidersList : UiAction()

        /**
         * Carries the provider the user picked.
         */
        data class AuthProviderChosen(
            val identityProvider: AuthProvider,
        ) : UiAction()
    }
}
