/*
 * Runs a personal-data registration step, where UI events and side effects arrive as actions and
 * reduce folds them into one state stream. On connect, it loads the user's name and passport birth
 * date, validates them, and sends the result back as a LoadInitialDataFinished action. Each
 * Continue click validates the latest state. A failure sends per-field validation states, and a
 * success sends a contract with the parsed birth date, which a separate subscription passes to the
 * router on the main scheduler. Registration code updates from the referral repository are fed
 * back into the same action stream.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.personal

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator
import com.yandex.dalveto.androidapp.profile.presentation.UserInputDateFormat
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.resources.user.userinfo.UserInfoProvider
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils
import java.text.ParseException
import java.util.Date
import java.util.Locale
import io.reactivex.rxkotlin.addTo
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PersonalDataFillingPresenter(
    private val userManager: UserManager,
    private val userInfoProvider: UserInfoProvider,
    private val profileValidator: ProfileValidator,
    private val dateFormat: UserInputDateFormat,
    private val router: Router,
    environmentUtils: EnvironmentUtils,
    private val applicationReferralRepository: ApplicationReferralRepository,
    mainScheduler: Scheduler
) : BasePresenter<PersonalDataFillingAction, PersonalDataFillingState, Any>(mainScheduler) {

    /**
     * These fields are passed to resetResults on every validation, since the Worker built in
     * validate sets only the names and the birth date.
     */
    private val ignoredProfileFields =
        setOf(ProfileField.GENDER, ProfileField.LANGUAGES, ProfileField.COUNTRY, ProfileField.ADULT_ALLOWED)

    init {
        // Seeds the first state. The pattern is uppercased with Locale.ROOT so the hint does not
        // depend on the device locale, for example dd.MM.yyyy becomes DD.MM.YYYY.
        states.onNext(
            PersonalDataFillingState(
                isTestBuild = environmentUtils.isTestBuild(),
                datePattern = dateFormat.getPattern().uppercase(Locale.ROOT),
                dateMask = dateFormat.getMask()
            )
        )
    }

    override fun reduce(action: PersonalDataFillingAction, state: PersonalDataFillingState): PersonalDataFillingState =
        when (action) {
            is PersonalDataFillingAction.UiEvent.FirstNameTextChanged -> if (state.firstName != action.firstName) {
                // A real edit resets the field to VALID, so a shown error disappears until the
                // next Continue validates again. Identical text returns the same state instance.
                state.copy(
                    firstName = action.firstName,
                    firstNameValidationState = ValidationState.VALID
                )
            } else state

            is PersonalDataFillingAction.UiEvent.LastNameTextChanged -> if (state.lastName != action.lastName) {
                state.copy(
                    lastName = action.lastName,
                    lastNameValidationState = ValidationState.VALID
                )
            } else state

            is PersonalDataFillingAction.UiEvent.BirthDateTextChanged -> if (state.birthDate != action.birthDate) {
                state.copy(
                    birthDate = action.birthDate,
                    birthDateValidationState = ValidationState.VALID
                )
            } else state

            is PersonalDataFillingAction.UiEvent.RegistrationCodeChanged -> state.copy(
                referralCode = action.referralCode
            )

            is PersonalDataFillingAction.UiEvent.AdultContentCheckedChanged ->
                state.copy(isAdultContentChecked = action.isChecked)

            is PersonalDataFillingAction.UiEvent.AgreementsCheckedChanged -> state.copy(
                isAgreementsChecked = action.isChecked,
                agreementsValidationState = ValidationState.VALID
            )

            is PersonalDataFillingAction.SideEffect.LoadInitialDataFinished -> {
                // Replaces the text fields and their validation states with the loaded values; the
                // referral code and checkboxes are left as they were.
                state.copy(
                    firstName = action.firstName,
                    lastName = action.lastName,
                    birthDate = action.birthDate,
                    firstNameValidationState = action.firstNameValidationState,
                    lastNameValidationState = action.lastNameValidationState,
                    birthDateValidationState = action.birthDateValidationState
                )
            }

            is PersonalDataFillingAction.SideEffect.ValidationFinishedWithError -> {
                // Only validation states change here, so the user's entered text stays as typed.
                state.copy(
                    firstNameValidationState = action.firstNameValidationState,
                    lastNameValidationState = action.lastNameValidationState,
                    birthDateValidationState = action.birthDateValidationState,
                    agreementsValidationState = action.agreementsValidationState
                )
            }

            is PersonalDataFillingAction.SideEffect.ValidationFinishedWithSuccess,
            is PersonalDataFillingAction.UiEvent.ContinueClicked -> state
        }

    /**
     * All four observers share the base subscription's lifetime, and disposing the returned
     * CompositeDisposable stops them together.
     */
    override fun onConnect(): Disposable = CompositeDisposable(super.onConnect()).apply {
        observePassportInfo().addTo(this)
        observeContinueClicks().addTo(this)
        observeSuccessedValidations().addTo(this)
        observeRegistrationCode().addTo(this)
    }

    private fun observePassportInfo(): Disposable {
        // A missing passport birth date becomes an empty string. onErrorReturnItem swaps a failed
        // fetch for a default state, so the screen still receives LoadInitialDataFinished.
        return userInfoProvider.fetch()
            .map { passport ->
                val user = userManager.getUser()
                PersonalDataFillingState(
                    firstName = user.firstName,
                    lastName = user.lastName,
                    birthDate = passport.birthDate?.let { dateFormat.format(it) } ?: ""
                )
            }
            .onErrorReturnItem(PersonalDataFillingState())
            .map { state ->
                val validationResult = validate(state)
                    .resetResults(ProfileFieldValidationResult.BLANK)
                // Results equal to BLANK are reset before the validation states are computed, so
                // on load, empty fields are treated differently from fields with invalid content.
                PersonalDataFillingAction.SideEffect.LoadInitialDataFinished(reduce(validationResult, state))
            }
            .subscribe { actions.onNext(it) }
    }

    private fun observeContinueClicks(): Disposable {
        // withLatestFrom pairs each click with the state current at that moment. A click that
        // arrives before states has emitted anything is dropped.
        return actions.ofType(PersonalDataFillingAction.UiEvent.ContinueClicked::class.java)
            .withLatestFrom(states) { _, state ->
                val validationResult = validate(state)
                // checkNotNull assumes a valid result implies the birth date text parses. A null
                // would throw IllegalStateException inside this stream.
                if (validationResult.isValid) {
                    PersonalDataFillingAction.SideEffect.ValidationFinishedWithSuccess(
                        PersonalDataFillingContract(
                            firstName = state.firstName,
                            lastName = state.lastName,
                            birthDate = checkNotNull(parseDate(state.birthDate)),
                            isAdultContentAllowed = state.isAdultContentChecked,
                            isAgreementsAccepted = state.isAgreementsChecked
                        )
                    )
                } else {
                    // Carries a copy of the state with all four validation states recomputed;
                    // reduce then takes only those states from it.
                    PersonalDataFillingAction.SideEffect.ValidationFinishedWithError(reduce(validationResult, state))
                }
            }
            .subscribe(actions::onNext)
    }

    private fun observeRegistrationCode(): Disposable {
        // Each emitted code becomes a RegistrationCodeChanged action, which reduce stores without
        // comparing it to the current value.
        return applicationReferralRepository.registrationCodeUpdates()
            .subscribe { actions.onNext(PersonalDataFillingAction.UiEvent.RegistrationCodeChanged(it)) }
    }

    private fun observeSuccessedValidations(): Disposable {
        // observeOn moves delivery onto mainScheduler before finishStep is called, whichever
        // thread emitted the success action.
        return actions.ofType(PersonalDataFillingAction.SideEffect.ValidationFinishedWithSuccess::class.java)
            .observeOn(mainScheduler)
            .subscribe {
                router.finishStep(it.result)
            }
    }

    /**
     * Only ParseException is turned into null; any other exception from parse propagates to the
     * caller.
     */
    private fun parseDate(date: String?): Date? = try {
        dateFormat.parse(date)
    } catch (e: ParseException) {
        null
    }

    private fun validate(state: PersonalDataFillingState): ProfileValidationResult {
        // A throwaway Worker exists only to feed the validator. birthDay is null when the text
        // does not parse, so the validator sees no date rather than a wrong one.
        val profile = Worker().also {
            it.firstName = state.firstName
            it.lastName = state.lastName
            it.birthDay = parseDate(state.birthDate)
        }
        return profileValidator.validate(
            profile,
            state.isAgreementsChecked
        ).resetResults(ignoredProfileFields)
    }

    /**
     * Maps the result for the first name, last name, birth date and agreements onto their
     * validation states via ValidationState.valueOf; every other state field is copied unchanged.
     */
    private fun reduce(
        validationResult: ProfileValidationResult,
        state: PersonalDataFillingState
    ) = state.copy(
        firstNameValidationState = ValidationState.valueOf(
            validationResult,
            ProfileField.FIRST_NAME,
            state
        ),
        lastNameValidationState = ValidationState.valueOf(
            validationResult,
            ProfileField.LAST_NAME,
            state
        ),
        birthDateValidationState = ValidationState.valueOf(
            validationResult,
            ProfileField.DATE_OF_BIRTH,
            state
        ),
        agreementsValidationState = ValidationState.valueOf(
            validationResult,
            ProfileField.AGREEMENTS_ACCEPTED,
            state
        )
    )
}
