/*
 * Drives the registration screen as an MVI presenter. Actions from the view and from its own
 * streams pass through reduce, which builds new RegistrationState values, while side-effect chains
 * save profile fields, navigate and submit the registration. Producer streams for the profile, the
 * registration code, button activation, register results and back results push their outcomes back
 * into actions, so one action can trigger another. Consumer chains only perform effects. An
 * initial state is pushed at construction, and onConnect starts every subscription at once.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration

import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.crowd.core.mvi.MviPresenter
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor
import com.yandex.dalveto.androidapp.profile.presentation.common.Differ
import com.yandex.dalveto.androidapp.profile.presentation.common.ProfileDiffResult
import com.yandex.dalveto.androidapp.profile.presentation.common.ValidationResultReducer
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationAction.*
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileScreen
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import h.g.a.b.b.h
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers

/**
 * mainScheduler goes to the base presenter and is also used in this class for router calls and for
 * running logout.
 */
class RegistrationPresenter constructor(
    private val profileInteractor: ProfileInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val registrationInteractor: RegistrationInteractor,
    private val experimentsInteractor: ExperimentsInteractor,
    private val router: ProfileRouter,
    private val profileDiffer: Differ<ProfileEditContract, ProfileDiffResult>,
    private val validationReducer: ValidationResultReducer,
    mainScheduler: Scheduler
) : MviPresenter<RegistrationAction, RegistrationState, Any>(mainScheduler) {

    init {
        // Seeds states with a default state before any action is reduced. Without it, the
        // withLatestFrom in wireRegisterPressed would drop register presses until the first state
        // arrived.
        states.onNext(RegistrationState())
    }

    /**
     * Bundles the base subscription with the three groups below, so disposing the returned value
     * stops every chain together.
     */
    override fun onConnect(): Disposable = CompositeDisposable(super.onConnect()).apply {
        addAll(
            subscribeToErrorsConsumer(),
            subscribeToActionsConsumer(),
            subscribeToActionProducers()
        )
    }

    override fun reduce(action: RegistrationAction, state: RegistrationState): RegistrationState = when (action) {
        // Paired with bindProfileChanges: its leading ProfileLoadAction sets isLoading to true,
        // and the first ProfileChangedAction sets it back to false.
        ProfileLoadAction -> state.copy(isLoading = true)
        is ProfileChangedAction -> {
            // Diffs the profile held in state against the new one, so only changed fields update
            // the stored validation result.
            val diffResult = profileDiffer.calculateDiff(state.profile, action.profile)
            val validationResult = validationReducer.reduce(
                validationResult = state.validationResult,
                diffResult = diffResult
            )
            state.copy(
                isLoading = false,
                profile = action.profile,
                validationResult = validationResult
            )
        }
        is RegistrationCodeChangedAction -> state.copy(registrationCode = action.registrationCode)
        is RegistrationButtonActivationChangedAction -> state.copy(isRegistrationButtonActive = action.isActivated)
        // Kept true until a success, invalid or failed result action arrives, which each reset it.
        RegistrationAction.RegisterPressedAction -> state.copy(isRegistering = true)
        is ProfileRegistrationSuccessAction -> state.copy(isRegistering = false)
        // The back flow moves isGoingBack from true to false through either BackCompletedAction or
        // BackFailedAction.
        BackPressedAction -> state.copy(isGoingBack = true)
        BackCompletedAction -> state.copy(isGoingBack = false)
        is BackFailedAction -> state.copy(isGoingBack = false, throwable = action.throwable)
        is ProfileRegistrationInvalidAction -> state.copy(
            isRegistering = false,
            validationResult = action.result
        )
        is ProfileRegistrationFailedAction -> state.copy(
            isRegistering = false,
            throwable = action.throwable
        )
        // Clears the stored throwable so the same error is not shown twice.
        RegistrationAction.ErrorViewedAction -> state.copy(
            throwable = null
        )
        RegistrationAction.ContentScrolledAction -> state.copy(
            isContentScrolled = false
        )
        // Actions handled only by side effects leave the state unchanged
        is FirstNameChangedAction,
        is LastNameChangedAction,
        is DateOfBirthSelectedAction,
        is AdultAllowedCheckedChangeAction,
        is AgreementsAcceptedCheckedChangeAction,
        is UnknownErrorAction,
        CountryPressedAction,
        CitizenshipPressedAction,
        CityPressedAction,
        LanguagesPressedAction -> state
    }

    // Reports the error as an action and always retries
    private val unknownErrorRetryPredicate = Predicate<Throwable> {
        // Reports the failure as an action and returns true, so retry resubscribes with no limit
        // on attempts.
        actions.onNext(UnknownErrorAction.wrap(it))
        true
    }

    /**
     * ignoreElements discards the actions themselves; each ErrorAction's throwable is only handed
     * to h as a side effect.
     */
    private fun subscribeToErrorsConsumer() = actions.ofType<ErrorAction>()
        .doOnNext { h(it.throwable) }
        .ignoreElements()
        .subscribe()

    /**
     * Merges the effect-only chains, whose emissions are discarded. If any doOnNext throws, retry
     * resubscribes the whole merge after reporting the error.
     */
    private fun subscribeToActionsConsumer() = Observable.mergeArray(
        wireFirstNameChanges(),
        wireLastNameChanges(),
        wireDateOfBirthSelected(),
        wireAdultAllowedCheckedChang(),
        wireAgreementsAcceptedCheckedChange(),
        wireCountryPressed(),
        wireCitizenshipPressed(),
        wireCityPressed(),
        wireLanguagesPressed(),
        wireRegistrationSuccess()
    )
        .retry(unknownErrorRetryPredicate)
        .subscribe()

    /**
     * Every emission here is fed back into actions, where reduce and the consumer chains see it.
     */
    private fun subscribeToActionProducers() = Observable.mergeArray(
        wireRegistrationButtonActivationChanges(),
        bindProfileChanges(),
        bindRegistrationCode(),
        wireRegisterPressed(),
        wireBackPressed()
    ).subscribe { actions.onNext(it) }

    /**
     * Field edits are saved through the interactor rather than reduced directly; the updated
     * profile is expected to return through profileInteractor.fetch.
     */
    private fun wireFirstNameChanges() = actions.ofType<FirstNameChangedAction>()
        .doOnNext { profileInteractor.saveFirstName(it.firstName) }

    private fun wireLastNameChanges() = actions.ofType<LastNameChangedAction>()
        .doOnNext { profileInteractor.saveLastName(it.lastName) }

    private fun wireDateOfBirthSelected() = actions.ofType<DateOfBirthSelectedAction>()
        .doOnNext { profileInteractor.saveDateOfBirth(it.date) }

    /**
     * Router calls are moved onto mainScheduler. The same holds for the other navigation chains
     * below.
     */
    private fun wireCountryPressed() = actions.ofType<CountryPressedAction>()
        .observeOn(mainScheduler)
        .doOnNext { router.navigateTo(ProfileScreen.CountrySelectionScreen) }

    private fun wireCitizenshipPressed() = actions.ofType<CitizenshipPressedAction>()
        .observeOn(mainScheduler)
        .doOnNext { router.navigateTo(ProfileScreen.CitizenshipSelectionScreen) }

    private fun wireCityPressed() = actions.ofType<CityPressedAction>()
        .observeOn(mainScheduler)
        .doOnNext { router.navigateTo(ProfileScreen.CitySelectionScreen) }

    private fun wireLanguagesPressed() = actions.ofType<LanguagesPressedAction>()
        .observeOn(mainScheduler)
        .doOnNext { router.navigateTo(ProfileScreen.LanguageSelectionScreen) }

    private fun wireAdultAllowedCheckedChang() = actions.ofType<AdultAllowedCheckedChangeAction>()
        .doOnNext { profileInteractor.saveAdultAllowed(it.checked) }

    private fun wireAgreementsAcceptedCheckedChange() =
        actions.ofType<AgreementsAcceptedCheckedChangeAction>()
            .doOnNext { profileInteractor.saveAgreementsAccepted(it.checked) }

    /**
     * switchMapSingle drops a pending logout if back is pressed again, so only the latest press
     * emits a result.
     */
    private fun wireBackPressed() = actions.ofType<BackPressedAction>()
        .observeOn(Schedulers.io())
        .switchMapSingle {
            // The logout runs on mainScheduler through subscribeOn, even though the press is
            // observed on the io scheduler.
            Completable.fromAction {
                logoutInteractor.logout(LogoutReason.ABORTED_REGISTRATION)
            }
                .subscribeOn(mainScheduler)
                .doOnComplete { router.newRootScreen(ProfileScreen.LoginScreen) }
                .toSingleDefault<RegistrationAction>(BackCompletedAction)
                .onErrorReturn {
                    // A logout error is wrapped and emitted as a normal action instead of
                    // terminating the producer stream. The state then receives the throwable and
                    // isGoingBack becomes false.
                    BackFailedAction(InteractorError.REGISTRATION_GOING_BACK.wrap(it))
                }
        }

    /**
     * Validates every emitted profile. switchMapSingle keeps only the newest validation, so a slow
     * earlier check cannot override a later result.
     */
    private fun wireRegistrationButtonActivationChanges() =
        actions.ofType<ProfileChangedAction>()
            .switchMapSingle { action ->
                registrationInteractor.validateProfile(action.profile)
                    .map { result -> RegistrationButtonActivationChangedAction(result.isValid()) }
            }

    /**
     * Reads the profile and registration code from the latest state at the moment of the press.
     */
    private fun wireRegisterPressed() = actions.ofType<RegisterPressedAction>()
        .withLatestFrom(states) { _, state -> state }
        .switchMapSingle {
            // The survey flag is requested only after the registration completable succeeds, and
            // that flag becomes part of the success action.
            registrationInteractor.registerAsWorker(it.profile, it.registrationCode)
                .andThen(experimentsInteractor.newbieSurveyExperimentEnabled())
                .map<RegistrationAction> { showNewbieSurvey ->
                    ProfileRegistrationSuccessAction(showNewbieSurvey)
                }.onErrorReturn { error ->
                    if (error is ProfileValidationException) {
                        // Validation failures carry a per-field result that replaces the one held
                        // in state.
                        ProfileRegistrationInvalidAction(error.validationResult)
                    } else {
                        // Any other error is wrapped and stored as the state's throwable.
                        ProfileRegistrationFailedAction(
                            InteractorError.REGISTRATION_SUBMIT.wrap(error)
                        )
                    }
                }
        }

    /**
     * showNewbieSurvey true replaces the current screen with the survey, and false replaces it
     * with the main screen.
     */
    private fun wireRegistrationSuccess() = actions.ofType<ProfileRegistrationSuccessAction>()
        .observeOn(mainScheduler)
        .doOnNext { action ->
            val screen = if (action.showNewbieSurvey) {
                ProfileScreen.NewbieSurveyScreen
            } else {
                ProfileScreen.MainScreen
            }
            router.replaceScreen(screen)
        }

    /**
     * Each code the interactor emits becomes a RegistrationCodeChangedAction, which reduce stores
     * for the next register press.
     */
    private fun bindRegistrationCode() = registrationInteractor.fetchRegistrationCode()
        .map<RegistrationAction> { RegistrationCodeChangedAction(it) }

    /**
     * startWith emits ProfileLoadAction first, before any fetched profile. Fetch errors are
     * reported and the fetch is resubscribed.
     */
    private fun bindProfileChanges() =
        profileInteractor.fetch().retry(unknownErrorRetryPredicate)
            .map<RegistrationAction> { ProfileChangedAction(it) }
            .startWith(ProfileLoadAction)
}
