/*
 * The presenter runs an area search-and-pick screen in MVI style. Actions from the view and
 * actions derived in onConnect both pass through the actions stream, reduce turns each action and
 * the current state into a new AreaSelectionState, and one-off effects go out on events. Typed
 * queries are debounced into searches whose results become list items. Picking an item saves it
 * and re-emits a back action, and back actions hide the keyboard and exit through the router.
 * Error actions are reported.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area

import adapter.ListHeaderItem
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.dalveto.androidapp.profile.domain.interactors.AreaSelectionInteractor
import com.yandex.dalveto.androidapp.profile.presentation.area.list.AreaItemViewModel
import com.yandex.dalveto.androidapp.profile.presentation.area.list.HintItemViewModel
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo
import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

class AreaSelectionPresenter(
    private val areaSelectionInteractor: AreaSelectionInteractor,
    private val router: ProfileRouter,
    private val resources: AreaSelectionResources,
    private val debounceTimeoutMs: Long,
    mainScheduler: Scheduler
) : BasePresenter<AreaSelectionAction, AreaSelectionState, AreaSelectionEvent>(mainScheduler) {

    init {
        // Seeds a default state before any action arrives, so the first reduce has a state to
        // build on.
        states.onNext(AreaSelectionState())
    }

    override fun onConnect(): Disposable {
        // Because super.onConnect() goes into the same composite, disposing the returned handle
        // tears down the base wiring and every subscription added below at once.
        return CompositeDisposable(super.onConnect()).apply {
            // each subscription is added to this composite
            actions
                .flatMapMaybe { action ->
                    when (action) {
                        is AreaSelectionAction.AreaItemSelectedAction,
                        is AreaSelectionAction.BackPressedAction
                        -> {
                            // Both selecting an item and going back leave the screen, so the
                            // keyboard is hidden; every other action emits nothing.
                            Maybe.just(AreaSelectionEvent.HideKeyboard)
                        }
                        else -> Maybe.empty()
                    }
                }.subscribe { events.onNext(it) }.addTo(this)

            // These Completables only run for their side effects; onErrorComplete stops a failure
            // from reaching subscribe without an error handler.
            wireToErrors().subscribe().addTo(this)

            wireBackPressed().subscribe().addTo(this)

            // Derived actions are fed back into actions, so the BackPressedAction produced by a
            // save also reaches the HideKeyboard mapping and wireBackPressed.
            Observable.merge(
                wireQueryTextChanges(),
                wireAreaItemSelected()
            ).subscribe { actions.onNext(it) }.addTo(this)

        }
    }

    private fun wireToErrors(): Completable {
        return actions.ofType(ErrorAction::class.java)
            .doOnNext { ErrorReporter.report(it.throwable) }
            .ignoreElements()
            .onErrorComplete()
    }

    private fun wireBackPressed(): Completable {
        return actions.ofType(AreaSelectionAction.BackPressedAction::class.java)
            .doOnNext { router.exit() }
            .ignoreElements()
            .onErrorComplete()
    }

    private fun wireQueryTextChanges(): Observable<AreaSelectionAction> {
        // startWith("") sits after debounce, so an empty search runs at once on connect without
        // waiting for the timeout. switchMap drops a search still in flight when a newer query
        // arrives.
        return actions.ofType(AreaSelectionAction.QueryTextChangedAction::class.java)
            .map { it.query }
            .debounce(debounceTimeoutMs, TimeUnit.MILLISECONDS)
            .startWith("")
            .switchMap { query ->
                areaSelectionInteractor.search(query)
                    .map<AreaSelectionAction> { areas ->
                        val listItems = if (areas.isNotEmpty()) {
                            ArrayList<AdapterItem>()
                                .apply {
                                    // The header is added only when there are results, placed
                                    // before the area rows.
                                    add(ListHeaderItem)
                                    areas.forEach { area ->
                                        add(AreaItemViewModel(area))
                                    }
                                }
                        } else {
                            // With no results, query "" shows the start-typing hint, while a
                            // non-empty query such as "mos" shows the no-results hint.
                            if (query.isNotEmpty()) listOf(HintItemViewModel(resources.noResultsResId))
                            else listOf(HintItemViewModel(resources.startTypingResId))
                        }
                        // onErrorReturn turns a search failure into an action, so one failed query
                        // does not end the outer switchMap stream.
                        AreaSelectionAction.AreaSearchSuccessAction(listItems)
                    }
                    .onErrorReturn { e ->
                        AreaSelectionAction.AreaSearchFailedAction(
                            SandboxErrorCode.AREA_SELECTION_SEARCH.wrap(
                                e
                            )
                        )
                    }
                    .startWith(AreaSelectionAction.AreaSearchStartedAction)
            }
    }

    private fun wireAreaItemSelected(): Observable<AreaSelectionAction> {
        return actions
            .ofType(AreaSelectionAction.AreaItemSelectedAction::class.java)
            .map<AreaSelectionAction> { action ->
                areaSelectionInteractor.save(action.item.area)
                // After save is called, the action becomes BackPressedAction, so the screen closes
                // through the same path as a back press.
                AreaSelectionAction.BackPressedAction
            }
            .onErrorReturn {
                // If save throws, one AreaSaveFailedAction is emitted and this stream then
                // completes.
                AreaSelectionAction.AreaSaveFailedAction(
                    SandboxErrorCode.AREA_SELECTION_SAVE.wrap(it)
                )
            }
    }

    /**
     * The when is exhaustive over the action types, so each new action subtype must get a branch
     * here.
     */
    override fun reduce(action: AreaSelectionAction, state: AreaSelectionState): AreaSelectionState {
        return when (action) {
            is AreaSelectionAction.QueryTextChangedAction -> {
                state.copy(query = action.query)
            }
            AreaSelectionAction.AreaSearchStartedAction -> {
                state.copy(searching = true)
            }
            is AreaSelectionAction.AreaSearchSuccessAction -> {
                state.copy(searching = false, listItems = action.listItems)
            }
            is AreaSelectionAction.AreaSearchFailedAction -> {
                // The error stays in state until ErrorViewedAction clears it.
                state.copy(searching = false, error = action.throwable)
            }
            is AreaSelectionAction.AreaSaveFailedAction -> {
                // A save failure leaves searching unchanged because no search is involved.
                state.copy(error = action.throwable)
            }
            // Navigation-only actions keep the state as it is; their effects are handled in
            // onConnect.
            AreaSelectionAction.BackPressedAction -> {
                state
            }
            is AreaSelectionAction.AreaItemSelectedAction -> {
                state
            }
            AreaSelectionAction.ErrorViewedAction -> {
                state.copy(error = null)
            }
        }
    }
}
