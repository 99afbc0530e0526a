/*
 * Builds the add-phone screen's objects for InputPhoneComponent. None of these bindings is scoped,
 * so Dagger calls a provider each time its type is requested; the saved-state handler and text
 * helper the component exposes are therefore different instances from those handed to the
 * presenter. Threads are chosen here as well: the interactor gets the io scheduler and the
 * presenter the main thread.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker
import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhonePresenter
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator

import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
internal abstract class InputPhoneModule {

    @Module
    companion object {

        /**
         * The key is the component class name, the same string InputPhoneFragment uses for its
         * ComponentHolder, so every handler made here uses one key even though each call returns a
         * new object.
         */
        @JvmStatic
        @Provides
        fun savedStateHandler(): SavedStateHandler =
            SavedStateHandler(key = InputPhoneComponent::class.java.name)

        @JvmStatic
        @Provides
        fun mobilePhoneTextHelper(): MobilePhoneTextHelper {
            return MobilePhoneTextHelper()
        }

        /**
         * Each presenter construction calls this again, giving it a fresh interactor, since the
         * PhoneInteractor binding is unscoped.
         */
        @JvmStatic
        @Provides
        fun interactor(
            resultListener: PhoneResultListener,
            securePhoneStatusChecker: SecurePhoneStatusChecker,
            validator: PhoneValidator
        ): PhoneInteractor = PhoneInteractor(
            resultListener = resultListener,
            securePhoneStatusChecker = securePhoneStatusChecker,
            validator = validator,
            ioScheduler = Schedulers.io()
        )

        /**
         * Both this presenter and the interactor above receive a PhoneResultListener; whether they
         * get the same object depends on how it is supplied, because nothing in this module scopes
         * it.
         */
        @JvmStatic
        @Provides
        fun presenter(
            mobilePhoneTextHelper: MobilePhoneTextHelper,
            phoneInteractor: PhoneInteractor,
            savedStateHandler: SavedStateHandler,
            stringsProvider: StringsProvider,
            resultListener: PhoneResultListener,
            smsTimeoutInteractor: SmsLimitExceededTimoutInteractor
        ) : InputPhonePresenter = InputPhonePresenter(
            mobilePhoneTextHelper = mobilePhoneTextHelper,
            phoneInteractor = phoneInteractor,
            savedStateHandler = savedStateHandler,
            stringsProvider = stringsProvider,
            resultListener = resultListener,
            smsTimeoutInteractor = smsTimeoutInteractor,
            mainScheduler = AndroidSchedulers.mainThread()
        )
    }
}
