/*
 * Lists what the status feature's implementation pulls from the app graph on top of
 * AppDependencies. Some entries are getter functions and some are properties, so an implementer
 * must supply each in the matching form. The user manager, date-time provider and login metadata
 * repository have the same types as SaveLoginTypeInteractor's constructor parameters.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di

import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import com.yandex.dalveto.androidapp.retention.RetentionTracker
import dependencies.AppDependencies

interface KeycloakStatusImplDependencies : AppDependencies {

    fun getRetentionTracker(): RetentionTracker

    val envInteractor: EnvInteractor

    fun getSyncronousDataInitializer(): SynchronousDataInitializer

    fun getPlatformVersionService(): PlatformVersionService

    fun getUserManager(): UserManager

    val identityProviderParser: IdentityProviderParser

    val dateTimeProvider: DateTimeProvider

    /**
     * Same repository type that SaveLoginTypeInteractor saves LoginMetadata into.
     */
    val loginMetadataRepository: LoginMetadataRepository
}
