/*
 * App-wide dependencies plus the AuthSupportInteractor that AuthErrorScreenComponent needs.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.di

import dependencies.AppDependencies
import auth.AuthSupportInteractor

interface AuthErrorScreenDependencies : AppDependencies {
    val authSupportInteractor: AuthSupportInteractor
}
