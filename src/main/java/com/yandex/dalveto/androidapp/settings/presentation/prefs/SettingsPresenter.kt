/*
 * Drives the settings screen as a one-way loop: every input, whether a user click or a data update
 * from an interactor, arrives as a SettingsAction and is folded by reduce into a private
 * SettingsStoreState. That store state is mapped by toUiState into the adapter items the view
 * renders. Streams built in onConnect turn source data into side-effect actions and feed them back
 * into the same actions stream, while other streams react to clicks by navigating or calling
 * interactors. All of these subscriptions share one CompositeDisposable returned from onConnect,
 * so the whole wiring is disposed together.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import io.reactivex.functions.BiFunction
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list.toDiffItem
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalAnalyticsEventSource
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.settings.entity.CategorizedItems
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.entity.SettingItem
import com.yandex.dalveto.androidapp.settings.entity.SettingsCategory
import com.yandex.dalveto.androidapp.settings.interaction.interactors.AvailableSettingsProvider
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.RoutingPreferenceKey
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.SwitchPreferenceKey
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.ClearPhotosViewModel
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.DocumentsViewModel
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.ProfileViewModel
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.RoutingViewModel
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.SwitchViewModel
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.TaxViewModel
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.WarningViewModel
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsSource
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import rxutils.flatMapCompletableKeeping
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import cache.CacheMode
import platform.PlatformServices
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * mainScheduler only goes to BasePresenter; every stream here that calls the router first moves to
 * AndroidSchedulers.mainThread itself.
 */
class SettingsPresenter(
    private val settingsInteractor: SettingsInteractor,
    private val workerManager: WorkerManager,
    private val fiscalInteractor: FiscalInteractor,
    private val platformServices: PlatformServices,
    private val developerOptionsInteractor: DeveloperOptionsInteractor,
    private val availableSettingsProvider: AvailableSettingsProvider,
    private val notificationTipsManager: NotificationTipsManager,
    private val authorizedWebUrls: AuthorizedWebUrls,
    private val router: MainSmartRouter,
    private val contactUsInteractor: ContactUsInteractor,
    private val feedbackTracker: FeedbackTracker,
    private val remoteAnnouncementInteractor: RemoteAnnouncementInteractor,
    private val localizationService: LocalizationService,
    mainScheduler: Scheduler,
) : BasePresenter<SettingsAction, SettingsState, SettingsEvent>(mainScheduler) {

    /**
     * Single source of truth for the screen; it starts from a default store state so the
     * withLatestFrom in onConnect always has a value to reduce against, even for the very first
     * action.
     */
    private val storeState = BehaviorSubject.createDefault(SettingsStoreState())

    /**
     * Verification statuses for which the Documents row is shown; any other status makes
     * buildSettingItem drop that row.
     */
    private val documentsSectionVisibleStatuses = setOf(
        VerificationStatus.AVAILABLE,
        VerificationStatus.REQUIRED,
        VerificationStatus.WAITING_FOR_VERIFICATION
    )

    /**
     * Self-employed statuses for which the TaxStatus row is shown; any other status hides it.
     */
    private val taxSectionVisibleStatuses = setOf(
        SelfEmployedStatus.CAN_ACCEPT_EULA,
        SelfEmployedStatus.MUST_ACCEPT_EULA,
        SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE,
        SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT,
        SelfEmployedStatus.REGISTERED,
        SelfEmployedStatus.BLOCKED
    )

    /**
     * Statuses counted as already self-employed; they switch toUiState to getSelfEmployedOrder.
     * Both are also in taxSectionVisibleStatuses, so the tax row stays visible and only moves.
     */
    private val beingSelfEmployedStatuses = setOf(
        SelfEmployedStatus.REGISTERED,
        SelfEmployedStatus.BLOCKED
    )

    // Turns a resolved url into a success side effect, or a failure one on error
    private val resolveUrlSideEffectTransformer by lazy {
        // Errors become a ResolveUrlFailure value instead of propagating, so one failed URL
        // request inside flatMapSingle does not end the click stream that hosts it, and later
        // clicks keep working.
        SingleTransformer<String, SettingsAction.SideEffect> { upstream ->
            upstream
                .map<SettingsAction.SideEffect> { SettingsAction.SideEffect.ResolveUrlSuccess(it) }
                .onErrorReturn { SettingsAction.SideEffect.ResolveUrlFailure(it) }
        }
    }

    /**
     * Pushes an empty SettingsState at construction so states holds a value before onConnect
     * builds the first real one.
     */
    init {
        states.onNext(SettingsState())
    }

    override fun onConnect(): Disposable {
        return CompositeDisposable().apply {
            // Every store change is rendered again, but distinctUntilChanged skips the emission
            // when the built item list equals the previous one.
            storeState.map { it.toUiState() }
                .distinctUntilChanged()
                .subscribe { states.onNext(it) }
                .addTo(this)

            // The reducer: each action is combined with the current store state, and the result is
            // written back into storeState, which then feeds the next withLatestFrom. When reduce
            // returns the state unchanged, distinctUntilChanged drops it, so no new store state is
            // pushed.
            actions
                .withLatestFrom(
                    storeState,
                    BiFunction<SettingsAction, SettingsStoreState, SettingsStoreState> { action, oldState ->
                        oldState.reduce(action)
                    }
                )
                .distinctUntilChanged()
                .subscribe { storeState.onNext(it) }
                .addTo(this)

            // Data-source and click-handling streams whose outputs are side-effect actions. They
            // are fed back into actions, so the reducer and the wiring streams see them like any
            // user action. They are subscribed after the reducer so that values emitted at once on
            // subscribe, such as the single fromCallable reads, find it already listening.
            Observable.mergeArray(
                settingUpdates(),
                fiscalIdentificationUpdates(),
                workerUpdates(),
                developerOptionsUpdates(),
                geoNotificationsEnabledUpdates(),
                availableSettingsUpdates(),
                switchUpdates(),
                fillOutVerificationForm(),
                viewReceipts(),
                becomeSelfEmployed(),
                stopBeingSelfEmployed(),
                refreshWorker()
            ).subscribe { actions.onNext(it) }
                .addTo(this)

            // ErrorAction items among the actions go to events rather than into the store.
            wireErrors().subscribe { events.onNext(it) }
                .addTo(this)

            // Streams that only cause effects such as navigation or tracking and emit nothing
            // back; merging them lets them share one subscription.
            Completable.mergeArray(
                wireRouting(),
                wireWriteToSupport(),
                wireResolvedUrl(),
                announcementsClicks(),
                announcementShows()
            ).subscribe()
                .addTo(this)

            // Starts a fetch that bypasses the cache on every connection. This Completable
            // discards the result itself; the store only learns the fiscal status through
            // fiscalIdentificationUpdates.
            refreshFiscalIdentificationStatus().subscribe()
                .addTo(this)
        }
    }

    /**
     * Wraps each app-settings value from the interactor into a SettingsUpdate, which reduce stores
     * as appSettings for the switches and the pin view summary.
     */
    private fun settingUpdates(): Observable<SettingsAction.SideEffect> {
        return settingsInteractor.getAppSettings().map {
            SettingsAction.SideEffect.SettingsUpdate(it)
        }
    }

    /**
     * Reads with CacheMode.ONLY_IF_CACHED; the NO_CACHE fetch in refreshFiscalIdentificationStatus
     * is the only request for a fresh status in this class.
     */
    private fun fiscalIdentificationUpdates(): Observable<SettingsAction.SideEffect> {
        return fiscalInteractor.identificationStatusUpdates(CacheMode.ONLY_IF_CACHED)
            .map { SettingsAction.SideEffect.FiscalIdentificationStatusUpdate(it) }
    }

    /**
     * Each worker value becomes a WorkerUpdate, from which reduce derives the adult switch value,
     * validity, editability, display name and ban flag.
     */
    private fun workerUpdates(): Observable<SettingsAction.SideEffect> {
        return workerManager.workerUpdates().map {
            SettingsAction.SideEffect.WorkerUpdate(it)
        }
    }

    /**
     * fromCallable reads the flag once and emits a single value, so later changes to developer
     * options reach this screen only when onConnect runs again.
     */
    private fun developerOptionsUpdates(): Observable<SettingsAction.SideEffect> {
        return Observable.fromCallable {
            developerOptionsInteractor.isDeveloperOptionsEnabled()
        }.map { SettingsAction.SideEffect.DeveloperOptionsUpdate(it) }
    }

    /**
     * Same one-shot read for the geo notifications flag, which together with debugOptionsVisible
     * gates the geofences map row.
     */
    private fun geoNotificationsEnabledUpdates(): Observable<SettingsAction.SideEffect> {
        return Observable.fromCallable {
            platformServices.isGeoNotificationsEnabled
        }.map { SettingsAction.SideEffect.GeoNotificationsExperimentUpdate(it) }
    }

    /**
     * Supplies the categorized setting items; toUiState renders only what this provider lists, in
     * category order.
     */
    private fun availableSettingsUpdates(): Observable<SettingsAction.SideEffect> {
        return availableSettingsProvider.availableSettingsUpdates()
            .map { SettingsAction.SideEffect.AvailableSettingsUpdate(it) }
    }

    /**
     * For each click this emits Started, then Finished after the write completes or Failed with
     * the error. startWith puts Started first, so the switch is disabled before the write begins.
     * Example: a WIFI_ONLY click sets wifiOnlyEnabled to false, then back to true whether the
     * write succeeds or fails. flatMap lets writes for different keys overlap, and the inner
     * onErrorReturn keeps a failed write from ending the outer click stream.
     */
    private fun switchUpdates(): Observable<SettingsAction.SideEffect> {
        return actions.ofType<SettingsAction.UserInteraction.SwitchClick>()
            .flatMap { click ->
                updateSettingValue(click.key, click.newValue)
                    .andThen(
                        Observable.just<SettingsAction.SideEffect>(
                            SettingsAction.SideEffect.SwitchPreferenceUpdateFinished(click.key)
                        )
                    )
                    .onErrorReturn { SettingsAction.SideEffect.SwitchPreferenceUpdateFailed(click.key, it) }
                    .startWith(SettingsAction.SideEffect.SwitchPreferenceUpdateStarted(click.key))
            }
    }

    /**
     * Tracks the analytics click first, then moves to the main thread and requests an authorized
     * URL for the verification page. The result comes back as a ResolveUrl side-effect action,
     * which wireResolvedUrl opens on success.
     */
    private fun fillOutVerificationForm(): Observable<SettingsAction.SideEffect> {
        return actions.ofType<SettingsAction.UserInteraction.VerificationFillOutFormClick>()
            .flatMapCompletableKeeping {
                fiscalInteractor.trackVerificationFillFormClicked(FiscalAnalyticsEventSource.PROFILE)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle {
                authorizedWebUrls
                    .authorizationUrlForWebDalveto("profile/verification")
                    .compose(resolveUrlSideEffectTransformer)
            }
    }

    /**
     * Same pattern as fillOutVerificationForm, with the receipts tracking call and the money page
     * path.
     */
    private fun viewReceipts(): Observable<SettingsAction.SideEffect> {
        return actions.ofType<SettingsAction.UserInteraction.SelfEmployedViewReceiptsClick>()
            .flatMapCompletableKeeping {
                fiscalInteractor.trackSelfEmploymentViewReceiptsClicked(FiscalAnalyticsEventSource.PROFILE)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle {
                authorizedWebUrls
                    .authorizationUrlForWebDalveto("profile/money")
                    .compose(resolveUrlSideEffectTransformer)
            }
    }

    /**
     * Same pattern, with the confirm-form tracking call and the self-employed page path.
     */
    private fun becomeSelfEmployed(): Observable<SettingsAction.SideEffect> {
        return actions.ofType<SettingsAction.UserInteraction.SelfEmployedBecomeClick>()
            .flatMapCompletableKeeping {
                fiscalInteractor.trackSelfEmploymentConfirmFormClicked(FiscalAnalyticsEventSource.PROFILE)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle {
                authorizedWebUrls
                    .authorizationUrlForWebDalveto("profile/self-employed")
                    .compose(resolveUrlSideEffectTransformer)
            }
    }

    /**
     * Same pattern, but the tracking call takes no event source and the URL path is the profile
     * root.
     */
    private fun stopBeingSelfEmployed(): Observable<SettingsAction.SideEffect> {
        return actions.ofType<SettingsAction.UserInteraction.SelfEmployedUnbindClick>()
            .flatMapCompletableKeeping {
                fiscalInteractor.trackSelfEmploymentRevocationStatusClicked()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle {
                authorizedWebUrls
                    .authorizationUrlForWebDalveto("profile")
                    .compose(resolveUrlSideEffectTransformer)
            }
    }

    /**
     * Fetches the worker once per connection. ignoreElement drops the success value, so this
     * stream emits nothing on success; only a failure produces an action, WorkerFetchFailed, which
     * reduce leaves the store unchanged for.
     */
    private fun refreshWorker(): Observable<SettingsAction.SideEffect> {
        return workerManager.fetch().ignoreElement().toObservable<SettingsAction.SideEffect>()
            .onErrorReturn { SettingsAction.SideEffect.WorkerFetchFailed(it) }
    }

    /**
     * Opens each successfully resolved URL as an ActionViewScreen, calling the router on the main
     * thread.
     */
    private fun wireResolvedUrl(): Completable {
        return actions.ofType<SettingsAction.SideEffect.ResolveUrlSuccess>()
            .map { DalvetoScreen.ActionViewScreen(it.url) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { router.navigateTo(it) }
            .ignoreElements()
    }

    /**
     * Maps each routing row's key to its screen, calling the router on the main thread.
     */
    private fun wireRouting(): Completable {
        return actions.ofType<SettingsAction.UserInteraction.RouteClick>()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The when is the receiver of checkRemainingBranches, which makes it an
                // expression. Kotlin therefore requires a branch for every RoutingPreferenceKey,
                // and a new key will not compile until it is routed here.
                when (it.key) {
                    RoutingPreferenceKey.PIN_VIEW_TYPE -> {
                        router.navigateTo(DalvetoScreen.PinViewScreen)
                    }
                    RoutingPreferenceKey.LOCAL_CONFIG -> {
                        router.navigateTo(DalvetoScreen.LocalConfigScreen)
                    }
                    RoutingPreferenceKey.EVENTS_HISTORY -> {
                        router.navigateTo(DalvetoScreen.EventsHistoryScreen)
                    }
                    RoutingPreferenceKey.NOTIFICATION -> {
                        // The tips manager is notified before navigating to notification settings.
                        notificationTipsManager.onNotificationSettingsOpened()
                        router.navigateTo(DalvetoScreen.NotificationSettingsScreen)
                    }
                    RoutingPreferenceKey.GEOFENCES_MAP -> {
                        router.navigateTo(DalvetoScreen.GeofencesMapScreen)
                    }
                    RoutingPreferenceKey.DELETE_ACCOUNT -> {
                        router.navigateTo(DalvetoScreen.DeleteAccountFlowScreen)
                    }
                }.checkRemainingBranches
            }
            .ignoreElements()
    }

    private fun wireWriteToSupport(): Completable {
        return actions.ofType<SettingsAction.UserInteraction.WriteToSupportClick>()
            .flatMapCompletableKeeping {
                // Picks the feedback source from the click, so support requests from the
                // self-employed section are tracked apart from general settings.
                val source = when (it.isForSelfEmployed) {
                    true -> ContactUsSource.SELF_EMPLOYMENT_SETTINGS
                    false -> ContactUsSource.SETTINGS
                }
                feedbackTracker.track(source)
            }
            .flatMapMaybe {
                // Each click fetches the troubleshooting form URL and navigates on success.
                // onErrorComplete turns a failed fetch into an empty result, so no navigation
                // happens and later clicks still work.
                contactUsInteractor.getTroubleshootingFormUrl()
                    .map { DalvetoScreen.ActionViewScreen(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { router.navigateTo(it) }
                    .toMaybe()
                    .onErrorComplete()
            }
            .ignoreElements()
    }

    /**
     * Each ErrorAction among the actions is turned into a SettingsEvent through
     * SettingsPresenterWireErrors.
     */
    private fun wireErrors(): Observable<SettingsEvent> {
        return actions.ofType<ErrorAction>()
            .map { SettingsPresenterWireErrors(it) }
    }

    private fun refreshFiscalIdentificationStatus(): Completable {
        // ignoreElement discards the fetched status. On error, the chain resumes with the
        // Completable from wrapCompletable for FETCH_FISCAL_IDENTIFICATION_STATUS. Any error from
        // that Completable goes to the doOnError handler and is then completed by onErrorComplete,
        // so a failed fetch never ends this subscription.
        return fiscalInteractor.identificationStatus(CacheMode.NO_CACHE)
            .ignoreElement()
            .onErrorResumeNext(SandboxErrorCode.FETCH_FISCAL_IDENTIFICATION_STATUS.wrapCompletable())
            .doOnError { SettingsPresenterRefreshFiscalIdentificationStatus(it) }
            .onErrorComplete()
    }

    /**
     * Reports the click to the announcement interactor, then opens the announcement's actionUrl on
     * the main thread. doOnNext reads actionUrl from the click item itself, so that item reaches
     * it after the reporting step.
     */
    private fun announcementsClicks() = actions
        .ofType<SettingsAction.UserInteraction.AnnouncementClick>()
        .flatMapCompletableKeeping {
            remoteAnnouncementInteractor.announcementActionButtonClicked(
                it.announcementId,
                it.shouldHideAnnouncementAfterTap,
                it.type
            )
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            // Only a non-null actionUrl leads to navigation; clicks without one are just reported.
            if (it.actionUrl != null) {
                router.navigateTo(DalvetoScreen.ActionViewScreen(it.actionUrl))
            }
        }
        .ignoreElements()

    /**
     * Reports each shown announcement by id and type and emits nothing back.
     */
    private fun announcementShows(): Completable {
        return actions.ofType<SettingsAction.UserInteraction.AnnouncementWasShown>()
            .flatMapCompletableKeeping { remoteAnnouncementInteractor.trackAnnouncementWasShown(it.announcementId, it.type) }
            .ignoreElements()
    }

    /**
     * Folds one action into a new store state with copy; apart from the action, the only input it
     * reads is workerManager.isValid. Actions that matter only to the wiring streams return this
     * unchanged, and onConnect then drops them. The when has no else, so a new SettingsAction
     * subtype must be listed here before the code compiles.
     */
    private fun SettingsStoreState.reduce(action: SettingsAction): SettingsStoreState = when (action) {
        is SettingsAction.SideEffect.SettingsUpdate -> {
            copy(appSettings = action.settingsOutput)
        }
        is SettingsAction.SideEffect.WorkerUpdate -> {
            // One worker update sets all five worker-derived fields together, so the adult switch
            // and the warning row always reflect the same worker value.
            copy(
                adultAllowed = action.worker.isAdultAllowed,
                workerDisplayName = action.worker.displayName,
                workerIsValid = workerManager.isValid(action.worker),
                workerIsEditable = action.worker.isEditable,
                workerIsBanned = action.worker.hasSystemBan()
            )
        }
        is SettingsAction.SideEffect.FiscalIdentificationStatusUpdate -> {
            copy(fiscalIdentificationStatus = action.status)
        }
        is SettingsAction.SideEffect.DeveloperOptionsUpdate -> {
            copy(debugOptionsVisible = action.isDeveloperOptionsEnabled)
        }
        is SettingsAction.SideEffect.GeoNotificationsExperimentUpdate -> {
            copy(showGeoNotificationsVisible = action.showGeoNotificationsEnabled)
        }
        is SettingsAction.SideEffect.AvailableSettingsUpdate -> copy(availableSettings = action.availableSettings)
        is SettingsAction.SideEffect.SwitchPreferenceUpdateStarted -> copy(updateState = updateState.reduce(action, false))
        is SettingsAction.SideEffect.SwitchPreferenceUpdateFinished -> copy(updateState = updateState.reduce(action, true))
        is SettingsAction.SideEffect.SwitchPreferenceUpdateFailed -> copy(updateState = updateState.reduce(action, true))
        is SettingsAction.UserInteraction.RouteClick,
        is SettingsAction.UserInteraction.SwitchClick,
        is SettingsAction.SideEffect.ResolveUrlSuccess,
        is SettingsAction.SideEffect.ResolveUrlFailure,
        is SettingsAction.UserInteraction.WriteToSupportClick,
        is SettingsAction.SideEffect.WorkerFetchFailed,
        is SettingsAction.UserInteraction.AnnouncementClick,
        is SettingsAction.UserInteraction.AnnouncementWasShown,
        SettingsAction.UserInteraction.VerificationFillOutFormClick,
        SettingsAction.UserInteraction.SelfEmployedViewReceiptsClick,
        SettingsAction.UserInteraction.SelfEmployedUnbindClick,
        SettingsAction.UserInteraction.SelfEmployedBecomeClick -> this
    }

    /**
     * Sets the enabled flag for the one switch named by the key and leaves the others as they are.
     * Started passes false, and both Finished and Failed pass true, so a switch is enabled again
     * even after a failed write.
     */
    private fun UpdateState.reduce(action: SettingsAction.SideEffect.PreferenceUpdate, isEnabled: Boolean): UpdateState {
        return when (action.key) {
            SwitchPreferenceKey.ADULT_ALLOWED -> copy(adultAllowedEnabled = isEnabled)
            SwitchPreferenceKey.WIFI_ONLY -> copy(wifiOnlyEnabled = isEnabled)
            SwitchPreferenceKey.OPEN_MAP_BY_DEFAULT -> copy(openMapByDefaultEnabled = isEnabled)
            SwitchPreferenceKey.SUGGEST_MAP_TASKS -> copy(suggestMapTasksEnabled = isEnabled)
            SwitchPreferenceKey.KEEP_TASKS_BY_DEFAULT -> copy(keepTasksByDefaultEnabled = isEnabled)
        }
    }

    /**
     * Builds the screen list: an optional warning row first, then every category's rows, with
     * categories sorted by one of two fixed orders.
     */
    private fun SettingsStoreState.toUiState(): SettingsState {
        // Self-employed users (REGISTERED or BLOCKED) get getSelfEmployedOrder. Example: for a
        // REGISTERED user SELF_EMPLOYED ranks 5 and comes after NOTIFICATIONS at 4; for any other
        // status it ranks 2, right after VERIFICATION.
        val compare: (CategorizedItems) -> Int = if (
            beingSelfEmployedStatuses.contains(fiscalIdentificationStatus.selfEmployedStatus)
        ) {
            ::getSelfEmployedOrder
        } else {
            ::getOrder
        }

        // sortedBy is stable, so categories with the same rank keep the provider's order; each
        // category then expands into zero or more rows.
        val settingItems = availableSettings.settings.sortedBy(compare)
            .asSequence()
            .flatMap { it.buildSettingItem(this) }

        val warnings = buildWarningItem()
        // Putting the warnings first places the banner for a non-editable worker above everything,
        // including the profile row.
        val whole = (warnings + settingItems)
        return SettingsState(items = whole.toList())
    }

    /**
     * Yields one warning row, carrying the ban flag and display name, when the worker is not
     * editable, and no row otherwise.
     */
    private fun SettingsStoreState.buildWarningItem(): Sequence<WarningViewModel> {
        return when (workerIsEditable) {
            true -> emptySequence()
            false -> sequenceOf(WarningViewModel(workerIsBanned, workerDisplayName))
        }
    }

    /**
     * Maps each SettingItem of the category to its row model. Branches that return null hide their
     * row and mapNotNull drops them, so a category can yield no rows at all.
     */
    private fun CategorizedItems.buildSettingItem(storeState: SettingsStoreState): Sequence<AdapterItem> {
        val viewModels = items.mapNotNull {
            when (it) {
                SettingItem.User -> ProfileViewModel
                SettingItem.Documents -> {
                    // The Documents row appears only for AVAILABLE, REQUIRED or
                    // WAITING_FOR_VERIFICATION.
                    with(storeState.fiscalIdentificationStatus) {
                        if (verificationStatus in documentsSectionVisibleStatuses) {
                            DocumentsViewModel(
                                verificationStatus = verificationStatus,
                                lastVerificationForumSumitAt = lastVerificationFormSubmitAt
                            )
                        } else {
                            null
                        }
                    }
                }
                // The Tax row appears only for statuses in taxSectionVisibleStatuses, which
                // include both self-employed ones.
                SettingItem.TaxStatus -> {
                    with(storeState.fiscalIdentificationStatus) {
                        if (selfEmployedStatus in taxSectionVisibleStatuses) {
                            TaxViewModel(
                                selfEmployedStatus = selfEmployedStatus,
                                selfEmployedStatusChangeReason = selfEmployedStatusChangeReason
                            )
                        } else {
                            null
                        }
                    }
                }
                // The adult switch is enabled only when no write is running for it and the worker
                // is both valid and editable; the other switches check only the running-write
                // flag.
                SettingItem.AdultAllowed -> SwitchViewModel(
                    key = SwitchPreferenceKey.ADULT_ALLOWED,
                    isChecked = storeState.adultAllowed,
                    isEnabled = storeState.updateState.adultAllowedEnabled
                            && storeState.workerIsValid
                            && storeState.workerIsEditable
                )
                SettingItem.WifiOnly -> SwitchViewModel(
                    key = SwitchPreferenceKey.WIFI_ONLY,
                    isChecked = storeState.appSettings.isWifiOnly,
                    isEnabled = storeState.updateState.wifiOnlyEnabled
                )
                SettingItem.KeepTasksByDefault -> SwitchViewModel(
                    key = SwitchPreferenceKey.KEEP_TASKS_BY_DEFAULT,
                    isChecked = storeState.appSettings.keepTasksByDefault,
                    isEnabled = storeState.updateState.keepTasksByDefaultEnabled
                )
                SettingItem.OpenMapByDefault -> SwitchViewModel(
                    key = SwitchPreferenceKey.OPEN_MAP_BY_DEFAULT,
                    isChecked = storeState.appSettings.isOpenMapByDefault,
                    isEnabled = storeState.updateState.openMapByDefaultEnabled
                )
                SettingItem.SuggestMapTasks -> SwitchViewModel(
                    key = SwitchPreferenceKey.SUGGEST_MAP_TASKS,
                    isChecked = storeState.appSettings.isSuggestMapTasks,
                    isEnabled = storeState.updateState.suggestMapTasksEnabled
                )
                // The geofences map row needs both the geo notifications flag and developer
                // options.
                SettingItem.GeofencesMap -> with(storeState) {
                    if (showGeoNotificationsVisible && debugOptionsVisible) {
                        RoutingViewModel(RoutingPreferenceKey.GEOFENCES_MAP)
                    } else {
                        null
                    }
                }
                // The summary text comes from the stored pin view type through
                // resolvePinViewSummary.
                SettingItem.PinViewType -> RoutingViewModel(
                    key = RoutingPreferenceKey.PIN_VIEW_TYPE,
                    summaryRes = storeState.appSettings.pinViewType.resolvePinViewSummary()
                )
                SettingItem.ClearPhotos -> ClearPhotosViewModel
                SettingItem.Notification -> RoutingViewModel(RoutingPreferenceKey.NOTIFICATION)
                SettingItem.LocalConfig -> with(storeState) {
                    if (debugOptionsVisible) {
                        RoutingViewModel(RoutingPreferenceKey.LOCAL_CONFIG)
                    } else {
                        null
                    }
                }
                SettingItem.EventsHistory -> with(storeState) {
                    if (debugOptionsVisible) {
                        RoutingViewModel(RoutingPreferenceKey.EVENTS_HISTORY)
                    } else {
                        null
                    }
                }
                is SettingItem.Announcement -> it.announcementPresentation
                    .toDiffItem(localizationService, it.type)
                SettingItem.DeleteAccount -> RoutingViewModel(
                    RoutingPreferenceKey.DELETE_ACCOUNT,
                    style = RoutingViewModel.Style.WARNING,
                )
            }
        }
        // Wraps the already built list in a sequence so that toUiState can flat-map it.
        return sequence {
            viewModels.forEach { yield(it) }
        }
    }

    /**
     * Default category ranking used by sortedBy in toUiState, where lower numbers come first. The
     * when has no else, so a new SettingsCategory must be ranked here and in getSelfEmployedOrder.
     */
    internal fun getOrder(item: CategorizedItems) = when (item.category) {
        SettingsCategory.PROFILE -> 0
        SettingsCategory.VERIFICATION -> 1
        SettingsCategory.SELF_EMPLOYED -> 2
        SettingsCategory.ANNOUNCEMENT -> 3
        SettingsCategory.TASKS -> 4
        SettingsCategory.NOTIFICATIONS -> 5
        SettingsCategory.OTHER -> 6
        SettingsCategory.DEBUG -> 7
        SettingsCategory.EMPTY -> 8
    }

    /**
     * Same ranking with SELF_EMPLOYED moved from 2 to 5, which moves ANNOUNCEMENT, TASKS and
     * NOTIFICATIONS up one place each. It applies when the user is REGISTERED or BLOCKED.
     */
    internal fun getSelfEmployedOrder(item: CategorizedItems) = when (item.category) {
        SettingsCategory.PROFILE -> 0
        SettingsCategory.VERIFICATION -> 1
        SettingsCategory.ANNOUNCEMENT -> 2
        SettingsCategory.TASKS -> 3
        SettingsCategory.NOTIFICATIONS -> 4
        SettingsCategory.SELF_EMPLOYED -> 5
        SettingsCategory.OTHER -> 6
        SettingsCategory.DEBUG -> 7
        SettingsCategory.EMPTY -> 8
    }

    /**
     * Sends a switch write to where it is stored: the adult setting goes to the worker manager,
     * the other four to the settings interactor. switchUpdates subscribes to this Completable
     * between the Started and Finished actions.
     */
    private fun updateSettingValue(key: SwitchPreferenceKey, newValue: Boolean): Completable {
        return when (key) {
            SwitchPreferenceKey.ADULT_ALLOWED -> workerManager.setAdultAllowed(newValue)
            SwitchPreferenceKey.WIFI_ONLY -> settingsInteractor.updateWifiOnlySetting(newValue)
            SwitchPreferenceKey.OPEN_MAP_BY_DEFAULT -> settingsInteractor.updateOpenMapByDefaultSetting(newValue)
            SwitchPreferenceKey.SUGGEST_MAP_TASKS -> settingsInteractor.updateSuggestMapTasksSetting(newValue)
            SwitchPreferenceKey.KEEP_TASKS_BY_DEFAULT -> settingsInteractor.updateKeepTasksByDefaultSetting(newValue)
        }
    }

    /**
     * Maps each pin view type to its summary string resource; the when covers every PinViewType.
     */
    private fun PinViewType.resolvePinViewSummary(): Int {
        return when (this) {
            PinViewType.REWARD_RANGE -> R.string.settings_pin_view_type_ranged_reward
            PinViewType.MAX_REWARD -> R.string.settings_pin_view_type_max_reward
            PinViewType.HIDE_REWARD -> R.string.settings_pin_view_type_hide_reward
            PinViewType.DYNAMIC -> R.string.settings_pin_view_type_zoom_dependent
        }
    }
}
