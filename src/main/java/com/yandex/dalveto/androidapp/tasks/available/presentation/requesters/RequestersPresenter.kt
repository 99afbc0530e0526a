/*
 * Drives a screen for picking which requesters the available-tasks filter keeps, as an MVI loop
 * whose streams read from and feed the shared actions stream. Loaded requesters and the current
 * filter selection become checkable items in the items relay, which is rebuilt on each locale
 * change and on each check toggle. Those items, wrapped in a header and footer and narrowed by the
 * search query, reach the state through RequestersListChanged. On save, the checked ids are
 * written to the shared filters state and the router goes back, unless nothing is checked, in
 * which case a message event is raised instead.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.requesters

import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractor
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.item.RequestersListItem
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class RequestersPresenter(
    private val requestersInteractor: RequestersInteractor,
    private val filtersState: ObservableAvailableFiltersState,
    private val localeProvider: LocaleProvider,
    private val localizationService: LocalizationService,
    private val router: MainSmartRouter,
    mainScheduler: Scheduler
) : BasePresenter<RequestersAction, RequestersState, RequestersEvent>(mainScheduler) {

    /**
     * Raw loaded requesters, set on LoadRequestersDone and read only when saving, to turn checked
     * ids back into requester objects.
     */
    private val requesters = AtomicReference<List<LightweightRequesterInfo>>(listOf())

    /**
     * Starts with an empty list, so each withLatestFrom on it and the combineLatest in
     * combineQueryAndRequesters always have a value to pair with.
     */
    private val items = BehaviorRelay.createDefault<List<RequestersListItem.Requester>>(listOf())

    init {
        // Seeds an empty state before any connection, so the view has something to render before
        // loading starts.
        states.onNext(RequestersState.empty())
    }

    override fun onConnect(): Disposable {
        // Listeners on actions are added before the two producers, and the items producer before
        // the action producer, so a LoadRequestersDone emitted as soon as loading is subscribed
        // finds wireLoadRequestersDone already listening.
        return CompositeDisposable(super.onConnect()).apply {
            addAll(
                subscribeToErrorsConsumer(),
                subscribeToSaveSuccess(),
                subscribeToSingleEventConsumer(),
                subscribeToRequestersProducer(),
                subscribeToActionsProducer()
            )
        }
    }

    private fun subscribeToActionsProducer() = Observable.merge(
        bindRequesters(), combineQueryAndRequesters(), wireSavePressed()
    ).subscribe(actions::onNext)

    /**
     * The first requesters result is paired with the first filters value. All loaded requesters are
     * passed on, with the ids of the current selection.
     */
    private fun bindRequesters(): Observable<RequestersAction> = requestersInteractor.requesters()
        .zipWith<_, RequestersAction>(filtersState.filters) { requesters, filters ->
            val items = requesters.toList()
            // These ids seed the check marks in the internal reduceItems; an empty selection there
            // means all requesters are checked.
            val selectedIds = filters.selectedRequesters.map { it.id }.toSet()
            RequestersAction.LoadRequestersDone(items, selectedIds)
        }.toObservable().onErrorReturn { error ->
            RequestersAction.LoadRequestersFailure(
                SandboxErrorCode.AVAILABLE_FILTERS_SORT_LOAD_REQUESTERS.wrap(error)
            )
        }

    private fun combineQueryAndRequesters(): Observable<RequestersAction.RequestersListChanged> {
        return Observable.combineLatest(
            getQueryUpdates(), getListItemsUpdates(),
            { query, requesters ->
                when {
                    // For example, the query "ab" keeps requesters whose names contain "ab" in any
                    // case, plus the footer; the header is dropped while searching.
                    query.isNotEmpty() -> requesters.filter { item ->
                        item is RequestersListItem.Requester &&
                                item.requesterName.contains(
                                    query,
                                    true
                                ) || item is RequestersListItem.Footer
                    }
                    else -> requesters
                }
            }).map { filteredItems ->
            // Nothing but the footer left: show the hint instead
            when {
                // Because the header is already gone during a search, a query with no matches
                // leaves only the footer here.
                filteredItems.isEmpty() || filteredItems.all { it is RequestersListItem.Footer } -> listOf(
                    RequestersListItem.Hint()
                )
                else -> filteredItems
            }
        }.map { RequestersAction.RequestersListChanged(it) }
    }

    /**
     * The header's checkbox is on only when every requester is checked, which is also true for an
     * empty list.
     */
    private fun getListItemsUpdates(): Observable<List<RequestersListItem>> = items.map { requesters ->
        val allRequestersChecked = requesters.all { it.isChecked }
        // The extra capacity of two holds the header and the footer.
        return@map ArrayList<RequestersListItem>(requesters.size + 2).apply {
            add(RequestersListItem.Header(allRequestersChecked))
            // Sorting on the lowercased name in the root locale keeps ordering independent of
            // letter case and of the device locale.
            addAll(requesters.sortedBy { it.requesterName.lowercase(Locale.ROOT) })
            add(RequestersListItem.Footer())
        }
    }

    private fun getQueryUpdates(): Observable<String> {
        // The empty start value lets the combined list emit before the user types anything.
        return actions.ofType(RequestersAction.QueryTextChanged::class.java)
            .map(RequestersAction.QueryTextChanged::text).startWith("")
    }

    private fun getSelectedRequesters(
        requesters: List<LightweightRequesterInfo>,
        selectedRequesterIds: Set<String>
    ): List<LightweightRequesterInfo> {
        // For example, with requesters a, b and c, the ids {a} give [a], while {a, b, c} give an
        // empty list.
        val selectedRequesters = requesters
            .filter { selectedRequesterIds.contains(it.id) }
        // All requesters selected is stored as no selection
        return when {
            // This also returns an empty list when no requesters are loaded at all.
            requesters.size == selectedRequesters.size -> emptyList()
            else -> selectedRequesters.toList()
        }
    }

    private fun subscribeToErrorsConsumer() = actions.ofType(ErrorAction::class.java)
        .doOnNext { ErrorReporter.report(it.throwable) }
        .subscribe()

    private fun reduceItems(
        items: List<RequestersListItem.Requester>,
        checked: Boolean
    ): List<RequestersListItem.Requester> = items.map { item ->
        when {
            // Only items whose state changes are copied; the rest keep the same instance.
            item.isChecked != checked -> item.copy(isChecked = checked)
            else -> item
        }
    }

    private fun subscribeToRequestersProducer(): Disposable {
        // Each of these three streams reads the latest items and emits a new list, which is fed
        // back into the same relay.
        return Observable.merge(
            wireLoadRequestersDone(),
            wireAllRequestersCheckedChange(),
            wireRequesterCheckedChange()
        ).subscribe(items::accept)
    }

    private fun wireAllRequestersCheckedChange(): Observable<List<RequestersListItem.Requester>> {
        return actions.ofType(RequestersAction.AllRequestersCheckedChange::class.java)
            .withLatestFrom(
                items,
                { action, requesters -> reduceItems(requesters, action.isChecked) }
            )
    }

    private fun reduceItems(
        items: List<RequestersListItem.Requester>,
        id: String,
        checked: Boolean
    ): List<RequestersListItem.Requester> = items.map { item ->
        when {
            // Only the item with the matching id is changed; an unknown id leaves the list as it
            // is.
            item.requesterId == id && item.isChecked != checked -> item.copy(isChecked = checked)
            else -> item
        }
    }

    internal fun reduceItems(
        items: List<RequestersListItem.Requester>,
        requesters: List<LightweightRequesterInfo>,
        selectedRequesters: Set<String>,
        locale: Locale
    ): List<RequestersListItem.Requester> {
        // When items already exist, for example on a locale change, check marks are kept and only
        // the names are localized again.
        return requesters
            .map { requester ->
                // An existing item keeps its state; otherwise checked when selected or when nothing is selected
                val checked = items
                    .associateBy { it.requesterId }[requester.id]?.isChecked
                    ?: (selectedRequesters.isEmpty() || selectedRequesters.contains(requester.id))
                // For example, with no existing items, requesters a and b, and the selection {b},
                // a is unchecked and b is checked.
                return@map RequestersListItem.Requester(
                    requesterId = requester.id,
                    requesterName = localizationService.localize(requester.name),
                    isChecked = checked
                )
            }
            .sortedBy { it.requesterName }
    }

    private fun wireLoadRequestersDone(): Observable<List<RequestersListItem.Requester>> {
        // The raw list is stored before the items are rebuilt, so a later save reads the
        // requesters that match the items.
        return actions.ofType(RequestersAction.LoadRequestersDone::class.java)
            .doOnNext { action -> requesters.lazySet(action.requesters) }
            .switchMap { action ->
                localeProvider.localeUpdates()
                    .withLatestFrom(items) { locale, items ->
                        return@withLatestFrom reduceItems(
                            items,
                            action.requesters,
                            action.selectedIds,
                            locale
                        )
                    }
            }
    }

    /**
     * Toggling one requester also changes the header's checkbox through getListItemsUpdates.
     */
    private fun wireRequesterCheckedChange(): Observable<List<RequestersListItem.Requester>> {
        return actions.ofType(RequestersAction.RequesterCheckedChange::class.java)
            .withLatestFrom(
                items,
                { action, requesters -> reduceItems(requesters, action.id, action.isChecked) }
            )
    }

    /**
     * Navigation happens on the main scheduler, after the filters state has been updated in
     * wireSavePressed.
     */
    private fun subscribeToSaveSuccess(): Disposable = actions.ofType(RequestersAction.SaveSuccess::class.java)
        .observeOn(mainScheduler)
        .subscribe { router.back() }

    private fun wireSavePressed(): Observable<RequestersAction> {
        return actions.ofType(RequestersAction.SaveFilters::class.java)
            .withLatestFrom(items, { _, requesters ->
                requesters.mapNotNull { if (it is RequestersListItem.Requester && it.isChecked) it.requesterId else null }
                    .toSet()
            })
            .map { selectedRequesterIds ->
                val requesters = requesters.get()
                // Saving with nothing checked fails only when requesters are loaded; before
                // loading, an empty selection is saved and the save succeeds.
                return@map when {
                    selectedRequesterIds.isEmpty() && requesters.isNotEmpty() -> RequestersAction.SaveFailure
                    else -> {
                        // Writes the selection in the form from getSelectedRequesters, where all
                        // requesters checked is stored as no selection.
                        filtersState.setSelectedRequesters(
                            getSelectedRequesters(
                                requesters,
                                selectedRequesterIds
                            )
                        )
                        RequestersAction.SaveSuccess
                    }
                }
            }
    }

    /**
     * Turns a failed save into a one-time event on the main scheduler instead of a state change,
     * so the message is not shown again when the state is rendered again.
     */
    private fun subscribeToSingleEventConsumer(): Disposable = actions.ofType(RequestersAction.SaveFailure::class.java)
        .map { RequestersEvent.ShowNoOneSelectedMessage }
        .observeOn(mainScheduler)
        .subscribe { event -> events.onNext(event) }

    override fun reduce(action: RequestersAction, state: RequestersState): RequestersState {
        // Because there is no else branch, adding a new action type makes this when fail to
        // compile until the new type is handled; actions that only drive streams leave the state
        // unchanged.
        return when (action) {
            // A load failure clears the items as well as ending loading, whereas a successful load
            // leaves the items to RequestersListChanged.
            RequestersAction.LoadRequesters -> state.copy(isLoading = true)
            is RequestersAction.LoadRequestersDone -> state.copy(isLoading = false)
            is RequestersAction.LoadRequestersFailure -> state.copy(isLoading = false, items = listOf())
            is RequestersAction.RequestersListChanged -> state.copy(items = action.items)
            is RequestersAction.QueryTextChanged,
            is RequestersAction.AllRequestersCheckedChange,
            is RequestersAction.RequesterCheckedChange,
            RequestersAction.SaveFilters,
            RequestersAction.SaveSuccess, RequestersAction.SaveFailure -> state
        }
    }
}
