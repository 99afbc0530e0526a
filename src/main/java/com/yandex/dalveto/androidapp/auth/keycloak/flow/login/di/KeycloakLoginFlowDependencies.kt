/*
 * Lists what the login flow component takes from outside, on top of everything AppDependencies
 * already offers. KeycloakLoginFlowModule uses some of these directly: the auth service, the user
 * manager and the logout listener build the logout interactor. The component re-exposes others to
 * its screens, namely the properties, the URL factory, the error config builder factory and the
 * login listener. The component also passes the remaining members through to the screens whose
 * dependency interfaces it extends.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di

import keycloak.HttpUrlFactories
import keycloak.AppProperties
import keycloak.KeycloakAuthService

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService

import auth.LoginListener

import dependencies.AppDependencies
import auth.AuthSupportInteractor
import com.yandex.dalveto.androidapp.retention.RetentionTracker

import ai.dalveto.android.auth.keycloak.authorization.errors.config.builder.KeycloakAuthErrorConfigBuilderFactory

/**
 * Inheriting AppDependencies makes its members reachable in the login flow graph as well.
 */
internal interface KeycloakLoginFlowDependencies : AppDependencies {

    val stringsProvider: StringsProvider

    val loginMetadataRepository: LoginMetadataRepository

    val authSupportInteractor: AuthSupportInteractor

    val userManager: UserManager

    val retentionTracker: RetentionTracker

    val syncronousDataInitializer: SynchronousDataInitializer

    /**
     * Besides being exposed, this service is passed into KeycloakLoginFlowLogoutInteractor
     * together with userManager and logoutListener.
     */
    val keycloakAuthService: KeycloakAuthService

    val keycloakProperties: AppProperties

    val keycloakHttpUrlFactory: HttpUrlFactories

    val keycloakAuthErrorConfigBuilderFactory: KeycloakAuthErrorConfigBuilderFactory

    val dateTimeProvider: DateTimeProvider

    val environmentUtils: EnvironmentUtils

    val deviceInfoProvider: DeviceInfoProvider

    val platformVersionService: PlatformVersionService

    val smsTimeoutInteractor: SmsLimitExceededTimoutInteractor

    /**
     * The component overrides this with the same type, so its screens get this exact listener.
     */
    val loginListener: LoginListener

    val logoutListener: LogoutListener

    val envInteractor: EnvInteractor

}
