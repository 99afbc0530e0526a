/*
 * Drives the profile edit screen as an MVI presenter: reduce turns each action and the current
 * ProfileEditState into the next state, while separate subscriptions turn actions into side
 * effects and outside sources into new actions. A producer merges the profile fetch, the worker
 * edit authority, verification status and documents, and the save flow, and pushes each result
 * back into actions. A consumer saves field edits through the profile interactor and routes
 * presses, and after any error it emits UnknownErrorAction and resubscribes. Error actions are
 * reported, and enabling edit mode emits a focus event. All these subscriptions start in onConnect
 * and share the actions, states and events streams.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import com.yandex.dalveto.androidapp.utils.DateFormatFactory
import cache.CacheMode
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.exceptions.ProfileValidationException
import com.yandex.dalveto.androidapp.profile.domain.gateways.GenderConverter
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import com.yandex.dalveto.androidapp.profile.presentation.common.Differ
import com.yandex.dalveto.androidapp.profile.presentation.common.ProfileDiffResult
import com.yandex.dalveto.androidapp.profile.presentation.common.ValidationResultReducer
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileScreen
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsSource
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import reporting.ErrorReporter
import rxutils.flatMapCompletableKeeping

/**
 * Builds the texts shown for the verification documents of each VerificationInfo variant, using
 * strings from the given provider. Ru joins series, number and formatted issue date: series 1234
 * and number 567890 give "1234 567890, " followed by the issue-date label and the date, with an
 * INN taxpayer row. Us shows its own document info with an ITIN taxpayer row, and Other has no
 * taxpayer row.
 */
private fun VerificationInfo.toDocumentsState(strings: StringsProvider): VerificationDocumentsState {
    return when (this) {
        is VerificationInfo.Ru -> {
            VerificationDocumentsState(
                documentTitle = strings.getString(R.string.profile_edit_verification_info_document_passport),
                documentInfo = run {
                    val dateOfIssueLabel = strings.getString(R.string.profile_edit_verification_info_document_passport_date_of_issue)
                    val passportDate = DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_YEAR)

                    "$passportSeries $passportNumber, $dateOfIssueLabel ${passportDate.format(passportDateOfIssue)}"
                },
                taxpayerTitle = strings.getString(R.string.profile_edit_verification_info_taxpayer_inn),
                taxpayerInfo = innNumber
            )
        }
        is VerificationInfo.Us -> {
            VerificationDocumentsState(
                documentTitle = strings.getString(R.string.profile_edit_verification_info_document_passport),
                documentInfo = documentInfo,
                taxpayerTitle = strings.getString(R.string.profile_edit_verification_info_taxpayer_itin),
                taxpayerInfo = itinNumber
            )
        }
        is VerificationInfo.Other -> {
            // Taxpayer title and info are not passed here, so they take the defaults that
            // VerificationDocumentsState declares.
            VerificationDocumentsState(
                documentTitle = strings.getString(R.string.profile_edit_verification_info_document_other),
                documentInfo = documentInfo
            )
        }
    }
}

internal class ProfileEditPresenter(
    private val profileInteractor: ProfileInteractor,
    private val workerManager: WorkerManager,
    private val updateWorkerInteractor: UpdateWorkerInteractor,
    private val fiscalInteractor: FiscalInteractor,
    private val contactUsInteractor: ContactUsInteractor,
    private val router: ProfileRouter,
    internal val stringsProviderFactory: StringsProviderFactory,
    private val localeProvider: LocaleProvider,
    private val profileDiffer: Differ<ProfileEditContract, ProfileDiffResult>,
    private val validationReducer: ValidationResultReducer,
    private val feedbackTracker: FeedbackTracker,
    mainScheduler: Scheduler
) : BasePresenter<ProfileEditAction, ProfileEditState, ProfileEditEvent>(
    mainScheduler
) {

    /**
     * Both waiting and verified statuses count as verified on this screen; any other status gives
     * verified = false.
     */
    private val newVerifiedStatuses = setOf<VerificationStatus>(
        VerificationStatus.WAITING_FOR_VERIFICATION,
        VerificationStatus.VERIFIED
    )

    /**
     * Seeds states with the default ProfileEditState before any action is handled. The save flow
     * reads the latest state with withLatestFrom, which ignores presses until states has emitted.
     */
    init {
        states.onNext(ProfileEditState())
    }

    /**
     * Used by retry in the consumer chain. Each error is pushed back as UnknownErrorAction with
     * the PROFILE_EDIT_UNKNOWN code, and returning true resubscribes every time, so one failing
     * side effect does not end the consumer.
     */
    private val unknownErrorRetryPredicate : Predicate<Throwable> = Predicate {
        actions.onNext(ProfileEditAction.UnknownErrorAction.wrap(it))
        true
    }

    /**
     * Actions whose work is a side effect return the state unchanged: name and date edits,
     * navigation presses, back, tooltip and unknown errors. The profile changes only through
     * ProfileChangedAction, so an edited field reaches state only when profileInteractor.fetch()
     * emits a new profile.
     */
    override fun reduce(action: ProfileEditAction, state: ProfileEditState): ProfileEditState {
        return when (action) {
            is ProfileEditAction.WorkerEditAuthorityChanged -> state.copy(editable = action.editable)
            is ProfileEditAction.VerificationStatusChanged -> state.copy(verified = action.verified)
            is ProfileEditAction.VerificationDocumentsChanged -> state.copy(documents = action.documents)
            is ProfileEditAction.ProfileLoadAction -> state.copy(loading = true)
            is ProfileEditAction.ProfileChangedAction -> {
                // The validation result is recomputed from the previous result and the diff
                // between the stored and the incoming profile. The first incoming profile also
                // ends loading.
                val diffResult = profileDiffer.calculateDiff(state.profile, action.profile)
                val validationResult = validationReducer.reduce(state.validationResult, diffResult)
                state.copy(
                    loading = false,
                    profile = action.profile,
                    validationResult = validationResult
                )
            }
            is ProfileEditAction.FirstNameChangedAction,
            is ProfileEditAction.LastNameChangedAction,
            is ProfileEditAction.DateOfBirthSelectedAction -> state
            is ProfileEditAction.GenderPressedAction -> state.copy(
                genderSelectionModel = SelectionModel(value = state.profile.gender)
            )
            is ProfileEditAction.GenderSelectionCancelledAction,
            is ProfileEditAction.GenderSelectedAction -> state.copy(genderSelectionModel = null)
            is ProfileEditAction.SavePressedAction -> state.copy(saving = true)
            is ProfileEditAction.ProfileSaveSuccessAction -> state.copy(saving = false)
            is ProfileEditAction.ProfileSaveInvalidAction -> state.copy(saving = false, scrollToInvalid = true, validationResult = action.result)
            is ProfileEditAction.ProfileSaveFailedAction -> state.copy(saving = false, errorCode = action.throwable.code)
            is ProfileEditAction.UnknownErrorAction -> state
            is ProfileEditAction.ErrorViewedAction -> state.copy(errorCode = null)
            is ProfileEditAction.ContentScrolledAction -> state.copy(scrollToInvalid = false)
            is ProfileEditAction.CountryPressedAction -> state
            is ProfileEditAction.TooltipPressedAction -> state
            is ProfileEditAction.BackPressedAction -> state
            is ProfileEditAction.DisableEditMode -> state.copy(isEditMode = false)
            is ProfileEditAction.EnableEditMode -> state.copy(isEditMode = true)
            is ProfileEditAction.PhoneNumberPressed -> state
        }
    }

    /**
     * Emits ProfileLoadAction first so that loading is set, then one ProfileChangedAction for each
     * profile that fetch() emits.
     */
    private fun bindProfile() = profileInteractor.fetch()
        .map<ProfileEditAction> { ProfileEditAction.ProfileChangedAction(it) }
        .startWith(ProfileEditAction.ProfileLoadAction)

    /**
     * combineLatest emits only after both sources have emitted once, then again on every later
     * emission of either.
     */
    private fun bindVerificationDocuments() = Observable.combineLatest(
        fiscalInteractor.verificationInfoUpdates(),
        localeProvider.localeUpdates(),
        BiFunction { info, locale ->
            val documentsState = info.map { it.toDocumentsState(stringsProviderFactory.get(locale)) }
            // An absent info gives null documents. A locale change rebuilds the texts with the new strings provider.
            ProfileEditAction.VerificationDocumentsChanged(documentsState.orNull())
        }
    )

    /**
     * Each status update becomes a boolean through newVerifiedStatuses.
     */
    private fun bindVerificationStatus() = fiscalInteractor
        .identificationStatusUpdates(CacheMode.DEFAULT)
        .map { ProfileEditAction.VerificationStatusChanged(newVerifiedStatuses.contains(it.verificationStatus)) }

    /**
     * isEditableWorker runs at subscription and yields a single action, so later changes in
     * authority are not seen here.
     */
    private fun bindWorkerEditAuthority() =
        Observable.fromCallable { workerManager.isEditableWorker() }
            .map { ProfileEditAction.WorkerEditAuthorityChanged(it) }

    /**
     * Maps the edited profile to the Worker sent on save. Names are trimmed, so " Ann " is saved
     * as "Ann", and a null gender or country leaves that field null.
     */
    private fun buildWorker(profile: ProfileEditContract) = Worker().apply {
        firstName = profile.firstName.trim()
        lastName = profile.lastName.trim()
        gender = profile.gender?.let { GenderConverter.convert(it) }
        birthDay = profile.dateOfBirth
        country = profile.country?.code
    }

    // При включении режима редактирования отправляем во View событие запроса фокуса
    private fun observeEnableEditModePressed() : Disposable {
        return actions.ofType(ProfileEditAction.EnableEditMode::class.java)
            .map { ProfileEditEvent.RequestFocus }
            .subscribe(events::onNext)
    }

    /**
     * Side-effect streams whose items are discarded. Any error goes through
     * unknownErrorRetryPredicate, which emits UnknownErrorAction and resubscribes all of them.
     */
    private fun subscribeToActionsConsumer() = Observable.mergeArray(
        wireFirstNameChanged(),
        wireLastNameChanged(),
        wireGenderSelected(),
        wireDateOfBirthSelected(),
        wireCountryPressed(),
        wireTooltipActionPressed(),
        wireBackPressed(),
        wireProfileSaveSuccess(),
        wirePhoneNumberPressed()
    )
        .retry(unknownErrorRetryPredicate)
        .subscribe()

    /**
     * Streams that produce actions, pushed into actions so that reduce and the consumers see them.
     * This chain has no retry, so an error reaching it ends the whole merge. For that reason
     * wireSavePressed turns its failures into actions.
     */
    private fun subscribeToActionsProducer() = Observable.mergeArray(
        bindProfile(),
        bindWorkerEditAuthority(),
        bindVerificationStatus(),
        bindVerificationDocuments(),
        wireSavePressed()
    )
        .subscribe(actions::onNext)

    /**
     * Reports the throwable of every ErrorAction, and ignoreElements keeps anything from going
     * downstream.
     */
    private fun subscribeToErrorsConsumer(): Disposable {
        return actions.ofType(ErrorAction::class.java)
            .doOnNext { ErrorReporter.report(it.throwable) }
            .ignoreElements()
            .subscribe()
    }

    /**
     * Router calls are moved to mainScheduler, while the interactor saves below run on whichever
     * thread emits the action.
     */
    private fun wireBackPressed() = actions
        .ofType(ProfileEditAction.BackPressedAction::class.java)
        .observeOn(mainScheduler)
        .doOnNext { router.exit() }

    private fun wireCountryPressed() = actions
        .ofType(ProfileEditAction.CountryPressedAction::class.java)
        .observeOn(mainScheduler)
        .doOnNext { router.navigateTo(ProfileScreen.CountrySelectionScreen) }

    /**
     * Only stores the date through the interactor; the state picks it up when fetch() emits the
     * updated profile.
     */
    private fun wireDateOfBirthSelected() = actions
        .ofType(ProfileEditAction.DateOfBirthSelectedAction::class.java)
        .doOnNext { profileInteractor.saveDateOfBirth(it.date) }

    private fun wireFirstNameChanged() = actions
        .ofType(ProfileEditAction.FirstNameChangedAction::class.java)
        .doOnNext { profileInteractor.saveFirstName(it.firstName) }

    private fun wireGenderSelected() = actions
        .ofType(ProfileEditAction.GenderSelectedAction::class.java)
        .doOnNext { profileInteractor.saveGender(it.gender) }

    private fun wireLastNameChanged() = actions
        .ofType(ProfileEditAction.LastNameChangedAction::class.java)
        .doOnNext { profileInteractor.saveLastName(it.lastName) }

    private fun wirePhoneNumberPressed() = actions
        .ofType(ProfileEditAction.PhoneNumberPressed::class.java)
        .observeOn(mainScheduler)
        .doOnNext { router.navigateTo(ProfileScreen.ChangePhoneScreen(PhoneScenario.CHANGE)) }

    /**
     * Leaves the screen once a save has completed, passing a localized success message to the
     * router.
     */
    private fun wireProfileSaveSuccess() = actions
        .ofType(ProfileEditAction.ProfileSaveSuccessAction::class.java)
        .observeOn(mainScheduler)
        .doOnNext {
            val profileSuccessMessage = stringsProviderFactory.get().getString(R.string.worker_saved_successfully)
            router.exit(profileSuccessMessage)
        }

    /**
     * On each save press, takes the profile from the latest state and updates the worker.
     * switchMapSingle drops the result of an earlier update that is still running when save is
     * pressed again. Errors become actions so the producer stream stays alive.
     */
    private fun wireSavePressed() = actions
        .ofType(ProfileEditAction.SavePressedAction::class.java)
        .withLatestFrom(states) { _, state: ProfileEditState -> state.profile }
        .switchMapSingle { profile ->
            updateWorkerInteractor.update(buildWorker(profile))
                .toSingleDefault<ProfileEditAction>(ProfileEditAction.ProfileSaveSuccessAction)
                .onErrorReturn {
                    // A validation failure carries a result that marks the invalid fields and
                    // triggers scrollToInvalid. Any other error is wrapped with the
                    // PROFILE_EDIT_SAVE code, which reduce stores as errorCode.
                    if (it is ProfileValidationException) {
                        ProfileEditAction.ProfileSaveInvalidAction(it.validationResult)
                    } else {
                        ProfileEditAction.ProfileSaveFailedAction(SandboxErrorCode.PROFILE_EDIT_SAVE.wrap(it))
                    }
                }
        }

    private fun wireTooltipActionPressed() = actions
        .ofType(ProfileEditAction.TooltipPressedAction::class.java)
        .flatMapCompletableKeeping { writeToSupport() }

    /**
     * Records the feedback source first, then fetches the troubleshooting form URL and opens it as
     * an action-view screen on mainScheduler. The result is reduced to a completion.
     */
    private fun writeToSupport() = feedbackTracker.track(ContactUsSource.VERIFIED_PROFILE)
        .andThen(contactUsInteractor.getTroubleshootingFormUrl())
        .map { DalvetoScreen.ActionViewScreen(it) }
        .observeOn(mainScheduler)
        .doOnSuccess { router.navigateTo(it) }
        .ignoreElement()

    /**
     * Bundles the base subscription and the four subscriptions below in one CompositeDisposable,
     * so disposing the returned value stops them all. The consumers are subscribed before the
     * producer, whose profile stream emits ProfileLoadAction as soon as it is subscribed.
     */
    override fun onConnect(): Disposable {
        return CompositeDisposable(super.onConnect()).also {
            it.addAll(
                subscribeToErrorsConsumer(),
                subscribeToActionsConsumer(),
                subscribeToActionsProducer(),
                observeEnableEditModePressed()
            )
        }
    }
}
