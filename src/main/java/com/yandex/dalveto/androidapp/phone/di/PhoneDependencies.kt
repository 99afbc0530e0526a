/*
 * Adds what the phone feature needs to AppDependencies: a strings provider, the listener that
 * receives phone outcomes, an environment interactor and an identity provider parser.
 */
package com.yandex.dalveto.androidapp.phone.di

import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import dependencies.AppDependencies

interface PhoneDependencies : AppDependencies {

    fun getStringsProvider(): StringsProvider

    fun getInputPhoneResultListener(): PhoneResultListener

    val envInteractor: EnvInteractor

    val identityProviderParser: IdentityProviderParser
}
