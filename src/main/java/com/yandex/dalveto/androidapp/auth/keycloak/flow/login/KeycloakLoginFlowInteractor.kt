/*
 * View model driving the Keycloak login flow. It reacts to callbacks from each step's listener
 * (init check, provider choice, token request, user status, phone input, SMS verification and
 * error screens) by moving the router to the next step. Listener-driven navigation is posted to
 * the main scheduler. Several exits first log out, swallowing logout errors, and navigate once the
 * logout completes; those subscriptions live until onCleared. The chosen identity provider is kept
 * in currentProvider and mirrored into the saved-state handler, so a restored instance can still
 * check user status with it.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login

import com.yandex.dalveto.androidapp.auth.keycloak.common.analytics.AuthAnalytics
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorType
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler
import auth.AuthProvider
import androidx.lifecycle.ViewModel
import q.AuthFlow
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthFeedbackSource
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.flow.KeycloakAuthRootPresenter
import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener
import com.yandex.dalveto.androidapp.resources.UserRole
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import reporting.ErrorReporter

/**
 * Maps an auth error to the analytics reason for closing phone validation; SMS_REFRESH_INVALID,
 * ACCOUNT_WAS_BANNED and UNKNOWN all become FAILED. The when is an exhaustive expression, so a new
 * AuthErrorType value fails compilation until it is mapped here.
 */
internal fun AuthErrorType.phoneValidationClosingReason(): AuthAnalytics.PhoneValidationClosingReason {
    return when (this) {
        AuthErrorType.NO_CONNECTION -> AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_CONNECTION
        AuthErrorType.PHONE_DUPLICATION -> AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_PHONE_DUPLICATION
        AuthErrorType.SMS_LIMIT_EXCEEDED -> AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_SMS_LIMIT_EXCEEDED
        AuthErrorType.SMS_REFRESH_INVALID -> AuthAnalytics.PhoneValidationClosingReason.FAILED
        AuthErrorType.ACCOUNT_WAS_BANNED -> AuthAnalytics.PhoneValidationClosingReason.FAILED
        AuthErrorType.UNKNOWN -> AuthAnalytics.PhoneValidationClosingReason.FAILED
        AuthErrorType.PHONE_ALREADY_CONNECTED -> AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_PHONE_ALREADY_CONNECTED
    }
}

/**
 * Stored under the AuthProvider class name. restoreIdentityProvider reads the same key, so the two
 * must change together.
 */
internal fun SavedStateHandler.putIdentityProvider(provider: AuthProvider) {
    putParcelable(AuthProvider::class.java.name, provider)
}

internal fun SavedStateHandler.restoreIdentityProvider(): AuthProvider? =
    getParcelable(AuthProvider::class.java.name, AuthProvider::class.java)

class KeycloakLoginFlowInteractor(
    private val router: KeycloakLoginFlowRouter,
    private val logoutInteractor: KeycloakLoginFlowLogoutInteractor,
    private val savedStateHandler: SavedStateHandler,
    private val mainScheduler: Scheduler
) : KeycloakAuthRootPresenter, ViewModel() {

    // Holds the logout chains; cleared in onCleared so a logout finishing later no longer
    // navigates.
    private val subscriptions = CompositeDisposable()

    // Seeded from the handler so an interactor built after the fragment restored its state keeps
    // the previously chosen provider.
    private var currentProvider: AuthProvider? = savedStateHandler.restoreIdentityProvider()

    // Every provider change goes through here, keeping the field and the saved copy equal.
    private fun setCurrentProvider(provider: AuthProvider) {
        savedStateHandler.putIdentityProvider(provider)
        currentProvider = provider
    }

    private val currentStep: KeycloakLoginFlowRouter.Step get() = router.currentStep

    // Guards connect against running twice while this view model lives; reset in onCleared.
    private var connected: Boolean = false

    // Empty because the provider is already written to the handler on each change, and the
    // fragment saves that handler itself.
    override fun saveState() {
    }

    // Called from the fragment's onStart on every start; after the first call the flag makes it a
    // no-op, so the interceptor is installed once.
    override fun connect() {
        if (connected) return
        else connected = true

        // Before the social list opens, log out; logout errors are reported and treated as completion.
        router.setOpenSocialListInterceptor { subscriber ->
            (logoutInteractor.logout(LogoutReason.LOGIN_FAILED)
                    .onErrorComplete { error ->
                        ErrorReporter.report(error)
                        return@onErrorComplete true
                    }
                    .observeOn(mainScheduler)
                    .subscribe(subscriber)).addTo(subscriptions)
        }
        // Only a flow that has not started is reset to the init step. Any other step is left
        // alone, so reconnecting does not restart a flow in progress.
        if (currentStep == KeycloakLoginFlowRouter.Step.NONE_INIT) {
            router.hardResetToInitLoginFlowStep()
        }

    }

    // Returns what router.back reports; the fragment uses this as the consumed flag after its
    // child declines.
    override fun handleOnBackPressed(): Boolean {
        return router.back()
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending chains while leaving the CompositeDisposable usable.
        subscriptions.clear()
        connected = false
    }

    // Result of the init step: an existing session goes to the status check with its provider, and
    // no session goes to the social list.
    inner class KeycloakInitLoginFlowListener: KeycloakInitLoginFlowPresenter.Listener {

        override fun onAuthorized(identityProvider: AuthProvider) {
            mainScheduler.scheduleDirect {
                // Stored before navigating so the status step and any later restore see the same
                // provider.
                setCurrentProvider(identityProvider)
                router.hardResetToCheckUserStatusStep(identityProvider)
            }
        }

        override fun onUnauthorized() {
            mainScheduler.scheduleDirect {
                router.hardResetToSocialListStep()
            }
        }
    }


    inner class KeycloakChooseIdentityProviderListener : KeycloakSocialListStep.ChooseIdentityProviderListener {
        override fun onChoose(provider: AuthProvider) {
            // Stored synchronously on the caller's thread, before the token step is posted, so
            // KeycloakAuthListener.onComplete finds it.
            setCurrentProvider(provider)
            mainScheduler.scheduleDirect { router.toRequestTokenStep(provider) }
        }
    }

    // Callbacks from the token request: cancelling returns to the social list, and completing
    // moves on to the status check.
    inner class KeycloakAuthListener : AuthFlow.AuthListener {

        override fun onCancel() {
            mainScheduler.scheduleDirect {
                router.hardResetToSocialListStep()
            }
        }

        override fun onComplete() {
            mainScheduler.scheduleDirect {
                // Uses the provider stored on choice, on continuing with another provider, on
                // authorization or on restore; it is null if none of these happened.
                router.toCheckUserStatusStep(currentProvider)
            }
        }

    }

    inner class KeycloakStatusListener: KeycloakStatusResultListener {
        override fun userNeedToInputPhonne() {
            mainScheduler.scheduleDirect {
                router.toInputPhoneStep()
            }
        }

        override fun userNeedPhoneConfirmation(
            phone: SecurePhone,
            smsData: SmsData
        ) {
            mainScheduler.scheduleDirect {
                router.toVerifySmsStep(phone, smsData)
            }
        }

        /**
         * phoneNumber is not used; the registration step opens without it.
         */
        override fun userNeedRegisterDataInput(phoneNumber: String) {
            mainScheduler.scheduleDirect {
                router.toInputRegistrationDataStep()
            }
        }

        /**
         * Logs out with LOGIN_FAILED and ignores any logout error. The banned screen opens only
         * after the logout finishes.
         */
        override fun userIsBanned() {
            logoutInteractor
                    .logout(LogoutReason.LOGIN_FAILED)
                    .onErrorComplete()
                    .observeOn(mainScheduler)
                    .subscribe {
                        router.toAccountBannedError(AuthFeedbackSource.SOCIAL_AUTH)
                    }.addTo(subscriptions)
        }

        /**
         * Logs out with UNSUPPORTED_ROLE first. DELETED_WORKER gets its own error screen; every
         * other role gets the generic unsupported-role screen.
         */
        override fun userHasUnsupportedRole(userRole: UserRole) {
            (logoutInteractor.logout(LogoutReason.UNSUPPORTED_ROLE)
                    .onErrorComplete()
                    .observeOn(mainScheduler)
                    .subscribe {
                        when (userRole) {
                            UserRole.DELETED_WORKER -> router.toDeletedWorkerRoleError(AuthFeedbackSource.SOCIAL_AUTH)
                            else -> router.toUnsupportedUserRoleError(AuthFeedbackSource.SOCIAL_AUTH)
                        }
                    }).addTo(subscriptions)
        }

        override fun workerRoleConfirmed() {
            mainScheduler.scheduleDirect { router.toMainWorkerScreen() }
        }

        /**
         * The argument order here is providers then phone, the same as the router. The phone and
         * SMS listeners receive phone first and swap it.
         */
        override fun securePhoneDuplication(providers: List<AuthProvider>, phone: String) {
            mainScheduler.scheduleDirect { router.toPhoneDuplicationError(providers, phone) }
        }

        /**
         * Tracking runs at once on the caller's thread, while the reset to the social list waits
         * for the MANUAL logout. Example: NO_CONNECTION is tracked as ABORT_ON_CONNECTION.
         */
        override fun onCloseClicked(type: AuthErrorType) {
            AuthAnalytics.trackAuthPhoneValidationClosed(type.phoneValidationClosingReason())
            logoutInteractor.logout(LogoutReason.MANUAL)
                    .onErrorComplete()
                    .observeOn(mainScheduler)
                    .subscribe {
                        router.hardResetToSocialListStep()
                    }.addTo(subscriptions)
        }
    }

    inner class KeycloakPhoneListener: PhoneResultListener {
        /**
         * Goes through the same router.back as the system back button; the returned flag is
         * dropped.
         */
        override fun onBackPressed() {
            mainScheduler.scheduleDirect {
                handleOnBackPressed()
            }
        }

        /**
         * Closes without logging out, unlike the status listener's close.
         */
        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect {
                AuthAnalytics.trackAuthPhoneValidationClosed(type.phoneValidationClosingReason())
                router.hardResetToSocialListStep()
            }
        }

        override fun onPhoneConfirmed() {
            mainScheduler.scheduleDirect {
                AuthAnalytics.trackAuthPhoneValidationPassed()
                router.toInputRegistrationDataStep()
            }
        }

        override fun onSecurePhoneDuplication(phone: String, providers: List<AuthProvider>) {
            mainScheduler.scheduleDirect { router.toPhoneDuplicationError(providers, phone) }
        }

        override fun onRequiresConfirmation(phone: SecurePhone, smsData: SmsData) {
            mainScheduler.scheduleDirect {  router.toVerifySmsStep(phone, smsData) }
        }
    }

    // Same reactions as the phone listener, without the confirmation-required case.
    inner class KeycloakSmsVerificationListener: SmsVerificationResultListener {
        override fun onBackPressed() {
            mainScheduler.scheduleDirect {
                handleOnBackPressed()
            }
        }

        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect {
                AuthAnalytics.trackAuthPhoneValidationClosed(type.phoneValidationClosingReason())
                router.hardResetToSocialListStep()
            }
        }

        override fun onPhoneConfirmed() {
            mainScheduler.scheduleDirect {
                AuthAnalytics.trackAuthPhoneValidationPassed()
                router.toInputRegistrationDataStep()
            }
        }

        override fun onSecurePhoneDuplication(phone: String, providers: List<AuthProvider>) {
            mainScheduler.scheduleDirect { router.toPhoneDuplicationError(providers, phone) }
        }
    }

    /**
     * Listener for the unknown error screen. Submitting behaves the same as closing.
     */
    inner class SomethingWentWrongListener: AuthErrorResultListener.SomethingWentWrong {
        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect {
                router.hardResetToSocialListStep()
            }
        }

        override fun onSubmitClicked(type: AuthErrorType) = onCloseClicked(type)

        override fun onContactUsClicked(type: AuthErrorType) {}
    }

    inner class PhoneDuplicationListener: AuthErrorResultListener.PhoneDuplication {

        /**
         * The type argument is ignored; the reason is always ABORT_ON_PHONE_DUPLICATION.
         */
        override fun onCloseClicked(type: AuthErrorType) {
            AuthAnalytics.trackAuthPhoneValidationClosed(AuthAnalytics.PhoneValidationClosingReason.ABORT_ON_PHONE_DUPLICATION)
            logoutInteractor.logout(LogoutReason.LOGGED_IN_WITH_DUPLICATED_PHONE)
                    .onErrorComplete().observeOn(mainScheduler)
                    .subscribe {
                        router.hardResetToSocialListStep()
                    }.addTo(subscriptions)
        }

        /**
         * After the logout completes, the new provider is stored and then the token step opens.
         * The next onComplete therefore checks status with this provider.
         */
        override fun onContinueLoginWith(provider: AuthProvider) {
            AuthAnalytics.trackAuthPhoneValidationClosed(AuthAnalytics.PhoneValidationClosingReason.CONTINUE_WITH_OTHER_IDENTITY_PROVIDER)
            logoutInteractor.logout(LogoutReason.LOGGED_IN_WITH_DUPLICATED_PHONE)
                    .onErrorComplete().observeOn(mainScheduler)
                    .subscribe {
                        setCurrentProvider(provider)
                        router.toRequestTokenStep(provider)
                    }.addTo(subscriptions)
        }

        /**
         * Returns to phone input without logging out.
         */
        override fun onInputOtherPhone() {
            mainScheduler.scheduleDirect {
                router.toInputPhoneStep()
            }
        }

        /**
         * Submit and contact-us do nothing on this screen.
         */
        override fun onSubmitClicked(type: AuthErrorType) {}
        override fun onContactUsClicked(type: AuthErrorType) {}
    }

    inner class AccountWasBannedListener: AuthErrorResultListener.AccountWasBanned {
        /**
         * Only close acts on this screen; submit and contact-us do nothing.
         */
        override fun onSubmitClicked(type: AuthErrorType) {
        }

        override fun onContactUsClicked(type: AuthErrorType) {}

        override fun onCloseClicked(type: AuthErrorType) {
            mainScheduler.scheduleDirect {
                // Tracked as FAILED whatever the type, and no logout happens here.
                AuthAnalytics.trackAuthPhoneValidationClosed(AuthAnalytics.PhoneValidationClosingReason.FAILED)
                router.hardResetToSocialListStep()
            }
        }
    }
}
