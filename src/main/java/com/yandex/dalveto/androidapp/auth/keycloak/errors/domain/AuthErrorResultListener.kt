/*
 * Callbacks an auth error screen sends on submit, contact-us or close, each tagged with its
 * AuthErrorType. Each sub-interface adds AppDependencies so a screen can look up its own listener,
 * and PhoneDuplication adds choices for entering another phone or continuing with an AuthProvider.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.domain

import auth.AuthProvider
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import dependencies.AppDependencies

interface AuthErrorResultListener {

    fun onSubmitClicked(type: AuthErrorType)

    fun onContactUsClicked(type: AuthErrorType)

    fun onCloseClicked(type: AuthErrorType)

    interface SomethingWentWrong : AuthErrorResultListener, AppDependencies

    interface AccountWasBanned : AuthErrorResultListener, AppDependencies

    interface Common : AuthErrorResultListener, AppDependencies

    interface PhoneDuplication : AuthErrorResultListener, AppDependencies {

        fun onInputOtherPhone()

        fun onContinueLoginWith(authProvider: AuthProvider)
    }
}
