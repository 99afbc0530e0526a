/*
 * Supplies the change-phone objects: a saved-state handler, a phone text helper, a phone
 * interactor, the ChangePhonePresenter as a ViewModel, and a factory over a map of ViewModel
 * providers. The interactor gets the io scheduler and the presenter gets the Android main-thread
 * scheduler. Both receive the same PhoneResultListener that is passed in.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.profile.presentation.edit.phone.ChangePhonePresenter
import io.reactivex.schedulers.Schedulers as IoScheduler
import io.reactivex.schedulers.Schedulers
import ya.ViewModelFactory
import javax.inject.Provider
import io.reactivex.android.schedulers.AndroidSchedulers

class ChangePhoneModule {
    fun savedStateHandler(): SavedStateHandler {
        // Keys the handler by the presenter's fully qualified class name.
        return SavedStateHandler(ChangePhonePresenter::class.java.getName())
    }

    fun mobilePhoneTextHelper(): MobilePhoneTextHelper {
        return MobilePhoneTextHelper.Companion()
    }

    fun interactor(
        resultListener: PhoneResultListener,
        securePhoneStatusChecker: SecurePhoneStatusChecker,
        validator: PhoneValidator
    ): PhoneInteractor {
        // IoScheduler is an alias for RxJava Schedulers, so the interactor receives its io
        // scheduler.
        return PhoneInteractor( 
            resultListener,
            securePhoneStatusChecker,
            validator,
            IoScheduler.io()
        )
    }

    fun presenter(
        mobilePhoneTextHelper: MobilePhoneTextHelper,
        phoneInteractor: PhoneInteractor,
        savedStateHandler: SavedStateHandler,
        resultListener: PhoneResultListener,
        stringsProvider: StringsProvider,
        smsTimeoutInteractor: SmsLimitExceededTimoutInteractor,
        logoutInteractor: LogoutInteractor
    ): ViewModel {
        // Arguments follow the constructor's positional order, with stringsProvider before
        // resultListener, which differs from this method's parameter order.
        return ChangePhonePresenter(
            mobilePhoneTextHelper,
            phoneInteractor,
            savedStateHandler,
            stringsProvider,
            resultListener,
            smsTimeoutInteractor,
            logoutInteractor,
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Wraps the map in ViewModelFactory so ViewModelProvider can create each ViewModel class from
     * its Provider.
     */
    fun provideViewModelFactory(map: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(map)
    }
}
