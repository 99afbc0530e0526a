/*
 * Dagger component that builds the SMS verification presenter and its SavedStateHandler from
 * SmsVerificationModule's providers and the objects exposed by SmsVerificationDependencies. Before
 * build(), the caller must give the builder the starting phone, the SMS data and a dependencies
 * instance.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.di

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.sms.SmsVerificationPresenter
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [SmsVerificationModule::class],
    dependencies = [SmsVerificationDependencies::class]
)
interface SmsVerificationComponent {
    val savedStateHandler: SavedStateHandler
    val presenter: SmsVerificationPresenter

    companion object {

        fun builder(): Builder {
            return DaggerSmsVerificationComponent.builder()
        }
    }

    @Component.Builder
    interface Builder {

        /**
         * Bound instances become injectable by type, which is how presenter() receives
         * initialPhone and initialSms.
         */
        @BindsInstance
        fun initialPhone(phone: SecurePhone): Builder

        @BindsInstance
        fun initialSms(sms: SmsData): Builder

        fun dependencies(dependencies: SmsVerificationDependencies): Builder

        fun build(): SmsVerificationComponent
    }
}
