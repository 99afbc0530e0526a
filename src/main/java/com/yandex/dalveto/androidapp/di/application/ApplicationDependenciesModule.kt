/*
 * Contributes entries to a multibound map of AppDependencies, each keyed by the class named in
 * @DependenciesKey and each pointing at the DalvetoApplicationComponent itself. Code that looks up
 * one of these keys in that map receives the application component typed as AppDependencies. Each
 * @Binds compiles only because DalvetoApplicationComponent is a subtype of AppDependencies.
 */
package com.yandex.dalveto.androidapp.di.application

import com.yandex.dalveto.androidapp.auth.keycloak.errors.di.AuthErrorScreenDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di.KeycloakLoginFlowDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusImplDependencies
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent
import common.library.core.base.di.AntifraudDependencies
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dependencies.AppDependencies
import dependencies.DependenciesKey
import flows.FlowDependencies
import i.KeycloakAuthComponent
import o.AuthDependencies
import services.ServiceDependencies
import vision.VisionDependencies

@Module
abstract class ApplicationDependenciesModule {

    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(AntifraudDependencies::class)
    abstract fun antifraudDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(AuthErrorScreenDependencies::class)
    abstract fun authErrorScreenDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(AuthDependencies::class)
    abstract fun authManagementDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(FlowDependencies::class)
    abstract fun keycloakAuthImplDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(KeycloakLoginFlowDependencies::class)
    abstract fun keycloakLoginDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(KeycloakStatusImplDependencies::class)
    abstract fun keycloakStatusImplDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(ServiceDependencies::class)
    abstract fun messageReceiverDependencies(component: DalvetoApplicationComponent): AppDependencies

    /**
     * The map key is KeycloakAuthComponent, so a lookup under that class returns the application
     * component; the method's name plays no part in the lookup.
     */
    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(KeycloakAuthComponent::class)
    abstract fun refreshSessionTokensWorkDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    @IntoMap
    @DependenciesKey(VisionDependencies::class)
    abstract fun visionDependencies(component: DalvetoApplicationComponent): AppDependencies
}
