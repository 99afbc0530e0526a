/*
 * Turns results from the phone input, SMS verification and auth error screens into profile router
 * navigation. Each nested listener is an inner class, so all of them share the outer instance's
 * router, phone scenario and main scheduler. Every navigating callback posts its router call
 * through mainScheduler.scheduleDirect rather than calling the router directly. A confirmed phone
 * ends in changingSuccessful and a duplicated phone opens an error screen, whose listener can send
 * the user back to phone input.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.phone

import auth.AuthProvider
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.errors.PhoneAlreadyConnectedErrorConfig
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import io.reactivex.Scheduler

class ChangePhoneFlowInteractor(
    private val router: ProfileRouter,
    private val phoneScenario: PhoneScenario,
    private val mainScheduler: Scheduler 
) {
    /**
     * Builds the duplicated-phone error config from the phone and phoneScenario.mustChangePhone().
     * Callers invoke it inside a scheduled task, so it runs on mainScheduler.
     */
    private fun openPhoneConnectedToAnotherAccount(phone: String) {
        router.toError(
            PhoneAlreadyConnectedErrorConfig(
                phone,
                phoneScenario.mustChangePhone()
            )
        )
    }

    /**
     * Handles the phone input step: an already confirmed phone finishes the flow, otherwise the
     * SMS step is opened with the phone and its SMS data.
     */
    inner class ChangePhoneResultListener : PhoneResultListener {
        override fun onPhoneConfirmed() {
            mainScheduler.scheduleDirect { router.changingSuccessful() }
        }

        override fun onRequiresConfirmation(phone: SecurePhone, smsData: SmsData) {
            mainScheduler.scheduleDirect { router.toVerifySmsStep(phone, smsData) }
        }

        /**
         * The providers list is not used; only the phone reaches the error screen.
         */
        override fun onSecurePhoneDuplication(phone: String, providers: List<AuthProvider>) {
            mainScheduler.scheduleDirect { openPhoneConnectedToAnotherAccount(phone) }
        }

        override fun onBackPressed() {
            mainScheduler.scheduleDirect { router.exit() }
        }

        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect { router.exit() }
        }
    }

    /**
     * Gives the SMS step the same outcomes as the input listener, without the confirmation branch.
     */
    inner class ChangePhoneSmsVerificationResultListener : SmsVerificationResultListener {
        override fun onPhoneConfirmed() {
            mainScheduler.scheduleDirect { router.changingSuccessful() }
        }

        override fun onSecurePhoneDuplication(phone: String, providers: List<AuthProvider>) {
            mainScheduler.scheduleDirect { openPhoneConnectedToAnotherAccount(phone) }
        }

        override fun onBackPressed() {
            mainScheduler.scheduleDirect { router.exit() }
        }

        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect { router.exit() }
        }
    }

    inner class PhoneDuplicationListener : AuthErrorResultListener.PhoneDuplication {
        override fun onInputOtherPhone() {
            mainScheduler.scheduleDirect { router.toInputPhoneStep() }
        }

        override fun onContinueLoginWith(provider: AuthProvider) {
        }

        /**
         * Closing here calls finish, while the other listeners' close handlers call exit.
         */
        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect { router.finish() }
        }

        /**
         * Submit is routed the same way as choosing another phone.
         */
        override fun onSubmitClicked(type: AuthErrorType) {
            onInputOtherPhone()
        }

        override fun onContactUsClicked(type: AuthErrorType) {
        }
    }

    inner class AccountWasBannedListener : AuthErrorResultListener.AccountWasBanned {
        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect { router.exit() }
        }

        override fun onContactUsClicked(type: AuthErrorType) {
        }

        override fun onSubmitClicked(type: AuthErrorType) {
        }
    }

    inner class SomethingWentWrongListener : AuthErrorResultListener.SomethingWentWrong {
        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect { router.exit() }
        }

        /**
         * Submit acts as close, so both leave through exit.
         */
        override fun onSubmitClicked(type: AuthErrorType) {
            onCloseClicked(type)
        }

        override fun onContactUsClicked(type: AuthErrorType) {
        }
    }
}
