/*
 * Lists what the SMS verification component takes from outside, on top of AppDependencies. Dagger
 * treats each property as a binding that the module's providers can request.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.di

import dependencies.AppDependencies
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import auth.AuthSupportInteractor

interface SmsVerificationDependencies : AppDependencies {

    val authSupportInteractor: AuthSupportInteractor

    /**
     * The module hands this to the presenter as its resultListener.
     */
    val smsVerificationResultListener: SmsVerificationResultListener

    val dateTimeProvider: DateTimeProvider

    val identityProviderParser: IdentityProviderParser

    val envInteractor: EnvInteractor
}
