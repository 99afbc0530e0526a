/*
 * Drives the available-tasks filter and sort screen as an MVI presenter: view wishes and internal
 * effects travel through one `actions` stream, and `reduce` folds each action into
 * `AvailableFiltersSortState`. On connect it loads the saved filters and sort; loaded filters go
 * into the shared `ObservableAvailableFiltersState`, and `bindFiltersStates` turns every update of
 * that state, together with the locale, into a `FiltersChanged` action that fills the screen
 * state. Filter checkboxes write to the shared state rather than to the reducer, so each change
 * takes the same path back. Save writes the current screen state through the interactor and then
 * navigates back.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort

import io.reactivex.functions.BiFunction
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractor
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.AvailableFiltersState
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import java.util.Locale
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * `projectLabelsEnabled` and `workerManager` are read only in `init`, so they affect just the
 * initial state.
 */
internal class AvailableFiltersSortPresenter(
    private val filtersSortInteractor: AvailableFiltersSortInteractor,
    private val requestersInteractor: RequestersInteractor,
    private val localeProvider: LocaleProvider,
    private val filtersState: ObservableAvailableFiltersState,
    private val router: MainSmartRouter,
    private val localizationService: LocalizationService,
    private val stringsProvider: StringsProvider,
    private val workerPrefs: WorkerPrefs,
    projectLabelsEnabled: Boolean,
    workerManager: WorkerManager,
    mainScheduler: Scheduler
) : BasePresenter<AvailableFiltersSortAction, AvailableFiltersSortState, AvailableFiltersSortEvent>(mainScheduler) {

    /**
     * Seeds the first state; no branch of `reduce` changes `showProjectClasses` or
     * `showAdultContentFilter`, so these values hold for the presenter's lifetime.
     */
    init {
        states.onNext(
            AvailableFiltersSortState.empty().copy(
                showProjectClasses = projectLabelsEnabled,
                showAdultContentFilter = workerManager.worker.isAdultAllowed
            )
        )
    }

    /**
     * `combineLatest` emits nothing until both the locale and the filters have emitted once, then
     * re-emits on either change. Display names are sorted by their locale-lowercased form, so
     * "beta", "Alpha" becomes "Alpha", "beta" and a locale switch re-sorts them.
     */
    private fun bindFiltersStates() = Observable.combineLatest(
        localeProvider.localeUpdates(),
        filtersState.filtersUpdates,
        BiFunction<Locale, AvailableFiltersState, AvailableFiltersSortAction> { locale, filters ->
            AvailableFiltersSortAction.Effect.FiltersChanged(
                filters,
                filters.selectedRequesters
                    .map { localizationService.localize(it.name) }
                    .sortedBy { it.lowercase(locale) },
                filters.selectedProjectClasses
                    .map { stringsProvider.getString(it.textRes) }
                    .sortedBy { it.lowercase(locale) }
            )
        })

    // Resolves the stored requester ids to the known requesters
    private fun getFiltersState(filtersSingle: Single<AvailableFilters>) = Single.zip(
        filtersSingle,
        requestersInteractor.requesters(),
        BiFunction<AvailableFilters, List<LightweightRequesterInfo>, AvailableFiltersState> { filters, requesters ->
            val selectedRequesters = filters.selectedRequesterIds.toSet()
            // Only known requesters survive, in the order `requesters()` returns them: stored ids
            // [3, 1, 9] with known requesters [1, 2, 3] give [1, 3]; id 9 is dropped and duplicate
            // ids collapse in the set. Either source failing fails the zipped Single.
            AvailableFiltersState(
                filters.showAdult,
                filters.showIgnored,
                filters.showMapTasks,
                filters.showPostAccepted,
                filters.showTraining,
                filters.showUnavailable,
                requesters.filter { it.id in selectedRequesters },
                filters.selectedProjectClasses
            )
        })

    /**
     * Each `ErrorAction` is consumed twice: once to report it and once to turn it into an `Error`
     * event. Output of the first merged group is discarded because its streams only act on the
     * shared filter state or the router. Output of the second group is fed back into `actions`, so
     * the reducer and the first group see those effects. Loading runs again on every connect.
     */
    override fun onConnect(): Disposable = CompositeDisposable(
        super.onConnect(),
        actions
            .ofType(ErrorAction::class.java)
            .doOnNext { throwable -> ErrorReporter.report(throwable.throwable) }
            .subscribe(),
        actions
            .ofType(ErrorAction::class.java)
            .map { error -> AvailableFiltersSortEvent.Error(error.throwable) }
            .subscribe(events::onNext),
        Observable.mergeArray(
            wireFiltersLoaded(),
            wireFilterCheckedChange(),
            wireRequesterFilterPressed(),
            wireProjectClassesFilterPressed(),
            wireSaveSuccess()
        ).subscribe(),
        Observable.mergeArray(
            bindFiltersStates(),
            wireLoadFilters(),
            wireLoadSort(),
            wireResetPressed(),
            wireSavePressed()
        ).subscribe(actions::onNext)
    )

    /**
     * Produces no reducer change; the new flag reaches the screen state through `filtersState` and
     * then `bindFiltersStates` as `FiltersChanged`.
     */
    private fun wireFilterCheckedChange() =
        actions
            .ofType(AvailableFiltersSortAction.Wish.CheckFilter::class.java)
            .doOnNext { action ->
                when (action.field) {
                    FilterField.ADULT -> filtersState.setShowAdult(action.checked)
                    FilterField.MAP_TASKS -> filtersState.setShowMapTasks(action.checked)
                    FilterField.POST_ACCEPTED -> filtersState.setShowPostAccepted(action.checked)
                    FilterField.TRAINING -> filtersState.setShowTraining(action.checked)
                    FilterField.IGNORED -> filtersState.setShowIgnored(action.checked)
                    FilterField.UNAVAILABLE -> filtersState.setShowUnavailable(action.checked)
                }
            }

    /**
     * Publishing loaded filters to the shared state is what fills `state.filters`; the reducer's
     * handling of this effect only clears the loading flag.
     */
    private fun wireFiltersLoaded() =
        actions
            .ofType(AvailableFiltersSortAction.Effect.LoadFiltersFinishedWithSuccess::class.java)
            .doOnNext { filtersState.setFiltersState(it.filters) }
            .map<AvailableFiltersSortAction> { it }

    /**
     * `StartedFiltersLoading` is emitted before the load subscribes. A failure becomes a wrapped
     * error effect instead of ending the stream with an error, so the merged `actions` feed is not
     * torn down.
     */
    private fun wireLoadFilters(): Observable<AvailableFiltersSortAction> = getFiltersState(filtersSortInteractor.getFilters())
        .map<AvailableFiltersSortAction> { AvailableFiltersSortAction.Effect.LoadFiltersFinishedWithSuccess(it) }
        .onErrorReturn { AvailableFiltersSortAction.Effect.LoadFiltersFinishedWithError(SandboxErrorCode.AVAILABLE_FILTERS_SORT_LOAD_FILTERS.wrap(it)) }
        .toObservable()
        .startWith(AvailableFiltersSortAction.Effect.StartedFiltersLoading)

    /**
     * Same shape as the filter load, but here the reducer itself stores the loaded sort in the
     * state.
     */
    private fun wireLoadSort(): Observable<AvailableFiltersSortAction.Effect> =
        filtersSortInteractor.getSort()
            .map<AvailableFiltersSortAction.Effect> { AvailableFiltersSortAction.Effect.LoadSortsFinishedWithSuccess(it) }
            .onErrorReturn { AvailableFiltersSortAction.Effect.LoadSortsFinishedWithError(SandboxErrorCode.AVAILABLE_FILTERS_SORT_LOAD_SORT.wrap(it)) }
            .toObservable()
            .startWith(AvailableFiltersSortAction.Effect.StartedSortsLoading)

    /**
     * `observeOn(mainScheduler)` keeps router calls on the main scheduler whatever thread emitted
     * the wish.
     */
    private fun wireProjectClassesFilterPressed(): Observable<AvailableFiltersSortAction> =
        actions
            .ofType(AvailableFiltersSortAction.Wish.NavigateToProjectClassesSelectionScreen::class.java)
            .observeOn(mainScheduler)
            .doOnNext { router.navigateTo(DalvetoScreen.CategoriesScreen) }
            .map { it }

    /**
     * Same as the project-classes navigation, targeting the requesters screen.
     */
    private fun wireRequesterFilterPressed(): Observable<AvailableFiltersSortAction> =
        actions
            .ofType(AvailableFiltersSortAction.Wish.NavigateToRequestsSelectionScreen::class.java)
            .observeOn(mainScheduler)
            .doOnNext { router.navigateTo(DalvetoScreen.RequestersScreen) }
            .map { it }

    /**
     * `switchMap` drops an unfinished reset when Reset is pressed again.
     */
    private fun wireResetPressed(): Observable<AvailableFiltersSortAction> =
        actions
            .ofType(AvailableFiltersSortAction.Wish.Reset::class.java)
            .switchMap {
                // Default filters and default sort load in parallel. On success the filters effect
                // is emitted first, then the sort effect, and the filters effect reaches the
                // shared state via `wireFiltersLoaded`. A failure in either yields one
                // `ResetFinishedWithError`, which leaves the state unchanged.
                Single.zip(
                    getFiltersState(filtersSortInteractor.getDefaultFilters()),
                    filtersSortInteractor.getDefaultSort(),
                    BiFunction<AvailableFiltersState, AvailableSort, Observable<AvailableFiltersSortAction.Effect>> { filters, sort ->
                        Observable.fromArray(
                            AvailableFiltersSortAction.Effect.LoadFiltersFinishedWithSuccess(filters),
                            AvailableFiltersSortAction.Effect.LoadSortsFinishedWithSuccess(sort)
                        )
                    })
                    .flatMapObservable { it }
                    .onErrorReturn { AvailableFiltersSortAction.Effect.ResetFinishedWithError(SandboxErrorCode.AVAILABLE_FILTERS_SORT_RESET.wrap(it)) }
            }

    /**
     * Builds the save from screen state, not from the shared filter state directly.
     */
    private fun wireSavePressed(): Observable<AvailableFiltersSortAction.Effect> {
        val triggers = actions
            .ofType(AvailableFiltersSortAction.Wish.Save::class.java)

        // `withLatestFrom` uses whatever state `states` last emitted when Save arrives; a Save
        // before any state emission is dropped.
        val datas = triggers.withLatestFrom(states,
            BiFunction<AvailableFiltersSortAction.Wish.Save, AvailableFiltersSortState, Single<AvailableFiltersSortAction.Effect>> { action, state ->
                val stateFilters = state.filters
                // Requesters are stored as ids only; `getFiltersState` resolves them back against
                // the known list on the next load.
                val filters = AvailableFilters(
                    stateFilters.showAdult,
                    stateFilters.showIgnored,
                    stateFilters.showMapTasks,
                    stateFilters.showPostAccepted,
                    stateFilters.showTraining,
                    stateFilters.showUnavailable,
                    stateFilters.selectedRequesters.map { requesterInfo -> requesterInfo.id },
                    stateFilters.selectedProjectClasses
                )
                // The sort saved is the one currently in the state, set by `SelectSort`, a sort
                // load or a reset.
                val sort = state.sort
                // The minimum reward from the Save wish is written to prefs only after the
                // interactor completes without error. A failed save yields `SaveFinishedWithError`
                // and leaves the preference untouched.
                filtersSortInteractor.save(filters, sort, stateFilters.selectedRequesters)
                    .doOnComplete { workerPrefs.minAssignmentReward = action.price }
                    .toSingleDefault<AvailableFiltersSortAction.Effect>(AvailableFiltersSortAction.Effect.SaveFinishedWithSuccess)
                    .onErrorReturn { AvailableFiltersSortAction.Effect.SaveFinishedWithError(SandboxErrorCode.AVAILABLE_FILTERS_SORT_SAVE.wrap(it)) }
            })

        // A newer Save disposes the pending save's subscription, so only the latest save's result
        // is emitted.
        return datas.switchMapSingle { it }
    }

    /**
     * Success pops the screen on the main scheduler; since this stream sits in the discarded
     * group, the pass-through action is not re-fed.
     */
    private fun wireSaveSuccess() =
        actions
            .ofType(AvailableFiltersSortAction.Effect.SaveFinishedWithSuccess::class.java)
            .observeOn(mainScheduler)
            .doOnNext { router.back() }
            .map { it }

    /**
     * Wishes other than `SelectSort` and `Save` leave the state as is, because their work happens
     * in the wire streams. `isSaving` stays true from Save until either save result arrives.
     */
    override fun reduce(action: AvailableFiltersSortAction, state: AvailableFiltersSortState): AvailableFiltersSortState =
        when (action) {
            is AvailableFiltersSortAction.Wish ->
                when (action) {
                    is AvailableFiltersSortAction.Wish.CheckFilter -> state
                    is AvailableFiltersSortAction.Wish.SelectSort -> state.copy(sort = action.sort)
                    is AvailableFiltersSortAction.Wish.Reset -> state
                    is AvailableFiltersSortAction.Wish.Save -> state.copy(isSaving = true)
                    is AvailableFiltersSortAction.Wish.NavigateToRequestsSelectionScreen -> state
                    is AvailableFiltersSortAction.Wish.NavigateToProjectClassesSelectionScreen -> state
                }
            is AvailableFiltersSortAction.Effect ->
                when (action) {
                    is AvailableFiltersSortAction.Effect.StartedFiltersLoading -> state.copy(isLoadingFilters = true)
                    is AvailableFiltersSortAction.Effect.LoadFiltersFinishedWithSuccess -> state.copy(isLoadingFilters = false)
                    is AvailableFiltersSortAction.Effect.LoadFiltersFinishedWithError -> state.copy(isLoadingFilters = false)
                    is AvailableFiltersSortAction.Effect.StartedSortsLoading -> state.copy(isLoadingSort = true)
                    is AvailableFiltersSortAction.Effect.LoadSortsFinishedWithSuccess -> state.copy(
                        isLoadingSort = false,
                        sort = action.sort
                    )
                    is AvailableFiltersSortAction.Effect.LoadSortsFinishedWithError -> state.copy(isLoadingSort = false)
                    // Matched by value rather than `is` because `SaveFinishedWithSuccess` is used
                    // as a single instance.
                    AvailableFiltersSortAction.Effect.SaveFinishedWithSuccess -> state.copy(isSaving = false)
                    is AvailableFiltersSortAction.Effect.SaveFinishedWithError -> state.copy(isSaving = false)
                    is AvailableFiltersSortAction.Effect.ResetFinishedWithError -> state
                    is AvailableFiltersSortAction.Effect.FiltersChanged -> state.copy(
                        isLoadingFilters = false,
                        filters = action.filters,
                        selectedRequesters = action.requesters,
                        selectedProjectClasses = action.classes
                    )
                }
        }
}
