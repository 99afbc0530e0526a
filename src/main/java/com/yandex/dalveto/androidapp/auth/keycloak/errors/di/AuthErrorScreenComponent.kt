/*
 * Dagger component built from an AuthErrorScreenDependencies instance that exposes its
 * AuthSupportInteractor. Callers get the builder from builder(), pass the dependencies, then call
 * build().
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.di

import dagger.Component
import auth.AuthSupportInteractor

@Component(dependencies = [AuthErrorScreenDependencies::class])
interface AuthErrorScreenComponent {
    val authSupportInteractor: AuthSupportInteractor

    @Component.Builder
    interface Builder {

        fun dependencies(dependencies: AuthErrorScreenDependencies): Builder

        fun build(): AuthErrorScreenComponent
    }

    companion object {
        fun builder(): Builder = DaggerAuthErrorScreenComponent.builder()
    }
}
