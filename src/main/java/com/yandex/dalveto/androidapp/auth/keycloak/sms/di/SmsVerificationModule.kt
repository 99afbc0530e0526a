/*
 * Supplies the two bindings the SMS verification component exposes. The first is a
 * SavedStateHandler keyed by the presenter's class name. The second is the presenter itself, built
 * from injected interactors, the builder-bound phone and SMS data, and the Android main-thread
 * scheduler. Neither provider is scoped, so each request creates a new object. The handler passed
 * to the presenter and the one the component exposes are therefore separate instances that share
 * the same key.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.di

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.SmsVerificationPresenter
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.PhoneConfirmationInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.RefreshSmsInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import auth.AuthSupportInteractor

@Module
abstract class SmsVerificationModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun savedStateHandler(): SavedStateHandler {
            // Using the presenter's fully qualified class name as the key ties stored state to
            // this presenter type.
            return SavedStateHandler(SmsVerificationPresenter::class.java.name)
        }

        @JvmStatic
        @Provides
        fun presenter(
            stateHandler: SavedStateHandler,
            phoneConfirmationInteractor: PhoneConfirmationInteractor,
            refreshSmsInteractor: RefreshSmsInteractor,
            authSupportInteractor: AuthSupportInteractor,
            resultListener: SmsVerificationResultListener,
            dateTimeProvider: DateTimeProvider,
            smsTimeoutInteractor: SmsLimitExceededTimoutInteractor,
            initialPhone: SecurePhone,
            initialSms: SmsData,
        ): SmsVerificationPresenter {
            // The builder-bound initialSms is passed as initialSmsData. The main-thread scheduler
            // is fixed here rather than injected, so a test has to construct the presenter
            // directly to swap it.
            return SmsVerificationPresenter(
                stateHandler = stateHandler,
                phoneConfirmationInteractor = phoneConfirmationInteractor,
                refreshSmsInteractor = refreshSmsInteractor,
                authSupportInteractor = authSupportInteractor,
                resultListener = resultListener,
                dateTimeProvider = dateTimeProvider,
                smsTimeoutInteractor = smsTimeoutInteractor,
                initialPhone = initialPhone,
                initialSmsData = initialSms,
                mainScheduler = UiSchedulers.mainThread()
            )
        }
    }
}
