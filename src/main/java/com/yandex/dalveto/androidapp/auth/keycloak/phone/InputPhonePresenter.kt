/*
 * Phone-input presenter for the Keycloak flow that reuses PhonePresenter for its shared behaviour
 * and supplies only the step that submits the number. Every constructor argument except the
 * interactor is forwarded unchanged to the base class; the interactor is kept as a field because
 * sendPhone is the one place that uses it.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.phone.PhonePresenter
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener

import io.reactivex.Scheduler
import io.reactivex.Single

internal class InputPhonePresenter(
    mobilePhoneTextHelper: MobilePhoneTextHelper,
    private val phoneInteractor: PhoneInteractor,
    savedStateHandler: SavedStateHandler,
    stringsProvider: StringsProvider,
    resultListener: PhoneResultListener,
    smsTimeoutInteractor: SmsLimitExceededTimoutInteractor,
    mainScheduler: Scheduler
) : PhonePresenter(
    mobilePhoneTextHelper = mobilePhoneTextHelper,
    savedStateHandler = savedStateHandler,
    stringsProvider = stringsProvider,
    resultListener = resultListener,
    smsTimeoutInteractor = smsTimeoutInteractor,
    mainScheduler = mainScheduler
    ) {

    /**
     * Returns the interactor's Single as is, with nothing subscribed here, so validation,
     * threading and error handling are whatever PhoneInteractor applies and the caller decides
     * when it runs.
     */
    override fun sendPhone(phone: String): Single<com.yandex.dalveto.androidapp.phone.PhoneResult> {
        return phoneInteractor.sendPhone(phone)
    }
}
