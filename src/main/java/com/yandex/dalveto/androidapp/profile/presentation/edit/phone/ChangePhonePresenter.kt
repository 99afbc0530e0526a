/*
 * Adapts the shared PhonePresenter to changing an existing phone number and adds a logout path.
 * Sending the phone goes through PhoneInteractor.changePhone. Alongside the bindings from the base
 * class, each LogoutClicked action logs the user out with reason INVALID_PHONE. A Logout event is
 * emitted once that logout completes.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.phone

import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.phone.PhoneAction
import com.yandex.dalveto.androidapp.phone.PhoneEvent
import com.yandex.dalveto.androidapp.phone.PhonePresenter
import com.yandex.dalveto.androidapp.phone.PhoneResult
import com.yandex.dalveto.androidapp.phone.PhoneState
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ChangePhonePresenter(
    mobilePhoneTextHelper: MobilePhoneTextHelper,
    private val phoneInteractor: PhoneInteractor,
    savedStateHandler: SavedStateHandler,
    stringsProvider: StringsProvider,
    resultListener: PhoneResultListener,
    smsTimeoutInteractor: SmsLimitExceededTimoutInteractor,
    private val logoutInteractor: LogoutInteractor,
    mainScheduler: Scheduler
) : PhonePresenter(
    mobilePhoneTextHelper,
    savedStateHandler,
    stringsProvider,
    resultListener,
    smsTimeoutInteractor,
    mainScheduler
) {

    /**
     * The base presenter calls this when it submits a number; here the number goes to changePhone.
     */
    override fun sendPhone(phone: String): Single<PhoneResult> = phoneInteractor.changePhone(phone)

    /**
     * Merges both subscriptions into one CompositeDisposable, so unbinding the view disposes the
     * base bindings and the logout handling together.
     */
    override fun onBind(view: MviView<PhoneState, PhoneEvent>): Disposable = CompositeDisposable(
        super.onBind(view),
        subscribeLogoutClicked()
    )

    /**
     * flatMapCompletable does not drop overlapping calls, so each click starts its own logout.
     */
    private fun subscribeLogoutClicked(): Disposable =
        actions.ofType(PhoneAction.UiEvent.LogoutClicked::class.java)
            .flatMapCompletable {
                // The Logout event is sent only after logout completes; the view is not told
                // anything while the call is still running.
                logoutInteractor.logout(LogoutReason.INVALID_PHONE).doOnComplete {
                    events.onNext(PhoneEvent.Logout)
                }
            }.subscribe()
}
