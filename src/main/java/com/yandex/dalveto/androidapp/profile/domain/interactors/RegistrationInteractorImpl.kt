/*
 * Looks up a stored registration code, checks it with the referral validation API and reports
 * whether it is a promo or referral entrance. It also registers the worker, marks the user as a
 * newbie on success, and turns validation errors that carry a JSON payload into more specific
 * errors.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import com.yandex.dalveto.androidapp.profile.domain.entities.RegistrationCode
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException
import com.yandex.dalveto.androidapp.profile.domain.gateways.ReferralCodeValidationApi
import com.yandex.dalveto.androidapp.profile.domain.gateways.RegistrationApi
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import reporting.ErrorReporter
import auth.AuthServices
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RegistrationInteractorImpl(
    private val registrationApi: RegistrationApi,
    private val referralCodeValidationApi: ReferralCodeValidationApi,
    private val referralPreferences: ReferralPreferences,
    private val userHappinessRepository: UserHappinessRepository,
) : RegistrationInteractor {

    /**
     * Emits nothing when no code is stored, so no check or report happens. A failed check emits an
     * empty RegistrationCode instead of an error, so callers never see validation API failures.
     */
    override fun fetchRegistrationCode(): Observable<RegistrationCode> = Observable.create<String> { emitter ->
        referralPreferences.registrationCode?.let { emitter.onNext(it) }
        // Completion always follows the optional item, so at most one code is checked.
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())
        .flatMapSingle { code ->
            referralCodeValidationApi.checkReferralCode(code)
                .map { isValid -> RegistrationCode(code, isValid = isValid) }
                .doOnSuccess {
                    // A null value is reported as an empty string and therefore counts as a
                    // referral code.
                    val symbolicCode = it.value.orEmpty()
                    // The match ignores case, so "PROMO_x" gives promo_entrance and "x" gives
                    // referral_entrance.
                    val isPromocode = symbolicCode.startsWith("promo_", ignoreCase = true)
                    val eventName = if (isPromocode) "promo_entrance" else "referral_entrance"
                    ErrorReporter.report(
                        eventName,
                        mapOf(
                            "code" to symbolicCode,
                            "is_valid" to it.isValid.toString(),
                        )
                    )
                }
                .onErrorReturnItem(RegistrationCode())
        }

    override fun register(worker: Worker, authType: AuthServices.Method): Completable = registrationApi
        .registrationAsWorkerRx(worker, authType)
        .doOnComplete {
            // This runs only after registration completes, so a failed attempt never sets the
            // newbie flag.
            userHappinessRepository.saveIsUserNewbie(true)
        }
        .onErrorResumeNext { error ->
            // Validation errors with a payload are mapped to more specific exceptions
            if (error is ErrorEvent && error.code === ErrorCategory.VALIDATION_ERROR) {
                val payload = error.payload() as JSONObject?
                if (payload == null) {
                    // A validation error without a payload is passed on unchanged.
                    return@onErrorResumeNext Completable.error(error)
                }

                val mappedError = when {
                    // The "defaultEmail" key takes precedence over every other payload key; any
                    // other payload is turned into a ProfileValidationException.
                    payload.has("defaultEmail") -> ErrorEvent(
                        SettingsOperation.REGISTRATION_AS_WORKER_DEFAULT_EMAIL,
                        ErrorCategory.REGISTRATION_DEFAULT_EMAIL,
                        error,
                        payload
                    )
                    else -> ProfileValidationException.create(payload, error)
                }
                return@onErrorResumeNext Completable.error(mappedError)
            } else {
                // Errors that are not validation errors pass through untouched.
                Completable.error(error)
            }
        }
}
