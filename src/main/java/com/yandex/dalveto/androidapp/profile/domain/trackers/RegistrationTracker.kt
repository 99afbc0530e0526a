/*
 * Sends analytics events for the registration flow, each tagged with the auth method the tracker
 * was created with. Every public method builds a parameter map through registrationParamsOf and
 * passes it to trackEvent under a fixed event name. registrationTransformer wraps a registration
 * Completable so that subscribing records the attempt, completion records the registration with
 * the worker's attributes, and an error records either an email request or a backend rejection.
 * The screen-opening events for country, languages and personal data leave out the UX type.
 */
package com.yandex.dalveto.androidapp.profile.domain.trackers

import reporting.trackEvent
import auth.AuthServices
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import io.reactivex.CompletableTransformer

class RegistrationTracker(
    /**
     * Type of authorization
     * */
    private val authType: AuthServices.Method
) {

    // region Common
    private fun registrationParamsOf(
        vararg additionalParams: Pair<String, Any?>?,
        addUxType: Boolean = true,
        addAuthSystem: Boolean = true
    ): Map<String, Any?> {
        // Builds the map in a fixed order: ux_type, then auth_system, then the extra pairs, so an
        // extra pair with the same key overwrites an earlier entry; for example, passing "ux_type"
        // to "x" replaces multi_page.
        val params = mutableMapOf<String, Any?>()

        if (addUxType) {
            params["ux_type"] = MULTI_PAGE_UX_TYPE
        }

        if (addAuthSystem) {
            params["auth_system"] = authType.trackingName()
        }

        // Null entries stand for optional attributes that are absent, such as a worker without a
        // referral code, and are dropped instead of being stored as keys with null values.
        additionalParams.forEach {
            if (it != null) {
                params[it.first] = it.second
            }
        }

        return params
    }
    // endregion

    // region General events
    fun trackGuestTryToRunRegistration() {
        trackEvent(GUEST_AUTHORIZED, registrationParamsOf())
    }
    // endregion

    // region Registration events
    fun trackTryToRegister() {
        trackEvent(REGISTRATION_WILL_TRY_TO_REGISTER, registrationParamsOf())
    }

    /**
     * Meant to be applied with compose() on the registration Completable; it only adds side
     * effects, so completion and errors still reach the downstream subscriber unchanged.
     */
    fun registrationTransformer(worker: Worker): CompletableTransformer {
        return CompletableTransformer {
            it
                .doOnSubscribe {
                    // Runs on every subscription, so a retried or resubscribed registration logs
                    // one attempt event per try.
                    trackTryToRegister()
                }
                .doOnComplete { trackRegistration(worker) }
                .doOnError {
                    // A validation exception is unwrapped to its cause so that the underlying
                    // error decides which event is sent; if it has no cause, the exception itself
                    // is used.
                    val finalError = if (it is ProfileValidationException) {
                        it.cause ?: it
                    } else {
                        it
                    }

                    val errorEvent = ErrorEvent.cast(finalError)
                    // The default-email category means the backend asked for an email, which is
                    // tracked apart from a rejection; any other code counts as a rejection and
                    // carries the error's trace code.
                    if (errorEvent.code == ErrorCategory.REGISTRATION_DEFAULT_EMAIL) {
                        trackRegistrationAskedForEmail()
                    } else {
                        trackRegistrationRejectedByBackend(errorEvent)
                    }
                }
        }
    }

    fun trackRegistration(worker: Worker) {
        // The adult-content flag is always sent, as a string such as "true"; the referral code and
        // campaign name are added only when the worker has them, because a null let result is
        // skipped by registrationParamsOf.
        trackEvent(
            REGISTRATION,
            registrationParamsOf(
                ADULT_CONTENT_ENABLED to worker.isAdultAllowed.toString(),
                worker.referralCode?.let {
                    REFERRAL_CODE to it
                },
                worker.facebookCampaignName?.let {
                    CAMPAIGN_NAME to it
                },
            )
        )
    }

    fun trackRegistrationAskedForEmail() {
        trackEvent(REGISTRATION_ASKED_FOR_EMAIL, registrationParamsOf())
    }

    fun trackRegistrationRejectedByBackend(error: ErrorEvent) {
        trackEvent(
            REGISTRATION_REJECTED_BY_BACKEND,
            registrationParamsOf(ERROR to error.traceCode())
        )
    }
    // endregion

    fun trackRunRegistrationCountrySelection() {
        // Screen-opening events carry only auth_system, because addUxType is false.
        trackEvent(
            RUN_REGISTRATION_COUNTRY_SELECTION,
            registrationParamsOf(addUxType = false)
        )
    }

    fun trackRunRegistrationLanguagesSelection() {
        trackEvent(
            RUN_REGISTRATION_LANGUAGES_SELECTION,
            registrationParamsOf(addUxType = false)
        )
    }

    fun trackRunRegistrationPersonalDataFilling() {
        trackEvent(
            RUN_REGISTRATION_USER_DATA,
            registrationParamsOf(addUxType = false)
        )
    }

    companion object {
        private const val ADULT_CONTENT_ENABLED = "adult_content_enabled"
        private const val REFERRAL_CODE = "referral_code"
        private const val CAMPAIGN_NAME = "campaign_name"
        private const val ERROR = "error"

        private const val MULTI_PAGE_UX_TYPE = "multi_page"

        private const val GUEST_AUTHORIZED = "guest_authorized"

        private const val REGISTRATION_WILL_TRY_TO_REGISTER = "will_try_to_register"
        private const val REGISTRATION = "registration"
        private const val REGISTRATION_ASKED_FOR_EMAIL = "registration_asked_for_email"
        private const val REGISTRATION_REJECTED_BY_BACKEND = "registration_rejected_by_backend"

        private const val RUN_REGISTRATION_COUNTRY_SELECTION = "run_registration_country_selection"
        private const val RUN_REGISTRATION_LANGUAGES_SELECTION = "run_registration_languages_selection"
        private const val RUN_REGISTRATION_USER_DATA = "run_registration_user_data"
    }
}
