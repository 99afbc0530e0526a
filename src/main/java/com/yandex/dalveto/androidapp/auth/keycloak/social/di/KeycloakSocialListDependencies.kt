/*
 * Lists what the host must supply on top of AppDependencies: the auth support interactor, login
 * metadata storage, the provider-choice listener that goes to KeycloakSocialListStep, and the
 * identity provider parser.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.social.di

import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import auth.AuthSupportInteractor
import dependencies.AppDependencies

interface KeycloakSocialListDependencies : AppDependencies {
    val authSupportInteractor: AuthSupportInteractor
    val loginMetadataRepository: LoginMetadataRepository
    val chooseIdentityProviderListener: KeycloakSocialListStep.ChooseIdentityProviderListener
    val identityProviderParser: IdentityProviderParser
}
