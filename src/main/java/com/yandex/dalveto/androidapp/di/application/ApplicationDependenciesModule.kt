package com.yandex.dalveto.androidapp.di.application

import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent
import dagger.Binds
import dagger.Module
import dependencies.AppDependencies

@Module
abstract class ApplicationDependenciesModule {

    @ApplicationDependencies
    @Binds
    abstract fun antifraudDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    abstract fun authErrorScreenDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    abstract fun authManagementDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    abstract fun keycloakAuthImplDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    abstract fun keycloakLoginDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    abstract fun keycloakStatusImplDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    abstract fun messageReceiverDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    abstract fun refreshSessionTokensWorkDependencies(component: DalvetoApplicationComponent): AppDependencies

    @ApplicationDependencies
    @Binds
    abstract fun visionDependencies(component: DalvetoApplicationComponent): AppDependencies
}
