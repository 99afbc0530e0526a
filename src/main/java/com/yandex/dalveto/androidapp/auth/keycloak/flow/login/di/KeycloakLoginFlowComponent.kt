/*
 * Wires the Keycloak login flow for Dagger. It takes one KeycloakLoginFlowDependencies object from
 * outside and builds the flow's own objects from KeycloakLoginFlowModule, keeping one instance per
 * KeycloakScope. It also extends the dependency interfaces of the init, social list, status,
 * phone, SMS and error screens, so this one component can be handed to those screens' components
 * as their dependencies. Callers get it through builder(), pass dependencies(), then call build().
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di

import keycloak.HttpUrlFactories
import keycloak.AppProperties

import q.AuthFlow

import com.github.terrakok.cicerone.NavigatorHolder
import com.yandex.dalveto.androidapp.auth.keycloak.errors.di.AuthErrorScreenDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.flow.BaseKeycloakDaggerComponent
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.init.di.KeycloakInitLoginFlowDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.sms.di.SmsVerificationDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.social.di.KeycloakSocialListDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusApiDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusImplDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.phone.di.PhoneDependencies

import common.CommonDependencies
import common.SharedDependencies

import dagger.Component

import auth.LoginListener

import ai.dalveto.android.auth.keycloak.authorization.errors.config.builder.KeycloakAuthErrorConfigBuilderFactory

@KeycloakScope
@Component(
    dependencies = [
        KeycloakLoginFlowDependencies::class
    ],
    modules = [
        KeycloakLoginFlowModule::class
    ]
)
/**
 * Dagger must satisfy every member here, whether declared here or inherited, from the module or
 * from the dependencies interface. If any member has no binding, the component cannot be built.
 */
internal interface KeycloakLoginFlowComponent : BaseKeycloakDaggerComponent,
    KeycloakInitLoginFlowDependencies,
    KeycloakSocialListDependencies,
    CommonDependencies,
    SharedDependencies,
    KeycloakStatusApiDependencies,
    KeycloakStatusImplDependencies,
    PhoneDependencies,
    SmsVerificationDependencies,
    AuthErrorScreenDependencies {

    /**
     * This holder comes from the scoped Cicerone. A navigator set on it receives the commands sent
     * through the flow router.
     */
    val navigatorHolder: NavigatorHolder

    val interactor: KeycloakLoginFlowInteractor

    val savedStateHandler: SavedStateHandler

    /**
     * Each of these listeners is a new inner object of the one scoped interactor, so every error
     * screen result reaches that interactor.
     */
    val phoneDuplicationResultListener: AuthErrorResultListener.PhoneDuplication

    val accountWasBannedResultListener: AuthErrorResultListener.AccountWasBanned

    val somethingWentWrongResultListener: AuthErrorResultListener.SomethingWentWrong

    /**
     * These re-declare members of the inherited interfaces. All but keycloakAuthListener pass
     * straight through from KeycloakLoginFlowDependencies. keycloakAuthListener comes from the
     * module's scoped authListener.
     */
    override val keycloakAuthErrorConfigBuilderFactory: KeycloakAuthErrorConfigBuilderFactory

    override val keycloakAuthListener: AuthFlow.AuthListener

    override val keycloakHttpUrlFactory: HttpUrlFactories

    override val keycloakProperties: AppProperties

    override val loginListener: LoginListener

    @Component.Builder
    interface Builder {

        /**
         * This must be called before build(). Dagger fails the build of a component whose
         * dependency was not set.
         */
        fun dependencies(dependencies: KeycloakLoginFlowDependencies): Builder

        fun build(): KeycloakLoginFlowComponent
    }

    companion object {
        /**
         * Delegates to the Dagger implementation of this interface.
         */
        fun builder(): Builder = DaggerKeycloakLoginFlowComponent.builder()
    }
}
