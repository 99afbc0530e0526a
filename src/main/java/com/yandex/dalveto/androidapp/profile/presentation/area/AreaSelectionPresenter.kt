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
import io.reactivex.rxkotlin.addTo as a
import io.reactivex.Scheduler
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter for choosing an area: actions are reduced into AreaSelectionState, and some actions
 * also trigger navigation, events or searches.
 */
class AreaSelectionPresenter(
    private val areaSelectionInteractor: AreaSelectionInteractor,
    private val router: ProfileRouter,
    private val resources: AreaSelectionResources,
    private val debounceTimeoutMs: Long,
    mainScheduler: Scheduler
) : BasePresenter<AreaSelectionAction, AreaSelectionState, AreaSelectionEvent>(mainScheduler) {

    init {
        states.e(AreaSelectionState())
    }

    override fun onConnect(): Disposable {
        return CompositeDisposable(super.onConnect()).apply {
            // each subscription is added to this composite
            actions
                .F0 { action ->
                    when (action) {
                        is AreaSelectionAction.AreaItemSelectedAction,
                        is AreaSelectionAction.BackPressedAction
                        -> {
                            // Only item selection and back press lead to a HideKeyboard event.
                            Maybe.just(AreaSelectionEvent.HideKeyboard)
                        }
                        else -> Maybe.empty()
                    }
                }.subscribe { events.e(it) }.a(this)

            wireToErrors().subscribe().a(this)

            wireBackPressed().subscribe().a(this)

            // Search and save results go back into actions so that reduce and the other wirings
            // see them.
            Observable.Y0(
                wireQueryTextChanges(),
                wireAreaItemSelected()
            ).subscribe { actions.e(it) }.a(this)

        }
    }

    private fun wireToErrors(): Completable {
        return actions.f1(ErrorAction::class.java)
            .m0 { ErrorReporter.report(it.throwable) }
            .N0()
            .O()
    }

    private fun wireBackPressed(): Completable {
        return actions.f1(AreaSelectionAction.BackPressedAction::class.java)
            .m0 { router.exit() }
            .N0()
            .O()
    }

    private fun wireQueryTextChanges(): Observable<AreaSelectionAction> {
        return actions.f1(AreaSelectionAction.QueryTextChangedAction::class.java)
            .map { it.query }
            .V(debounceTimeoutMs, TimeUnit.MILLISECONDS)
            .z1("")
            .switchMap { query ->
                areaSelectionInteractor.search(query)
                    .map<AreaSelectionAction> { areas ->
                        val listItems = if (areas.isNotEmpty()) {
                            // With results, the list is one header plus one item per area; for
                            // example, 3 areas give 4 items.
                            ArrayList<AdapterItem>()
                                .apply {
                                    add(ListHeaderItem)
                                    areas.forEach { area ->
                                        add(AreaItemViewModel(area))
                                    }
                                }
                        } else {
                            // When there are no results, a non-empty query shows the no-results
                            // hint and an empty query shows the start-typing hint.
                            if (query.isNotEmpty()) listOf(HintItemViewModel(resources.noResultsResId))
                            else listOf(HintItemViewModel(resources.startTypingResId))
                        }
                        AreaSelectionAction.AreaSearchSuccessAction(listItems)
                    }
                    .i1 { e ->
                        AreaSelectionAction.AreaSearchFailedAction(
                            SandboxErrorCode.AREA_SELECTION_SEARCH.wrap(
                                e
                            )
                        )
                    }
                    .z1(AreaSelectionAction.AreaSearchStartedAction)
            }
    }

    private fun wireAreaItemSelected(): Observable<AreaSelectionAction> {
        return actions
            .f1(AreaSelectionAction.AreaItemSelectedAction::class.java)
            .map<AreaSelectionAction> { action ->
                areaSelectionInteractor.save(action.item.area)
                // After a successful save, BackPressedAction is fed back into actions, so
                // wireBackPressed exits the router and the keyboard is hidden, as on a real back
                // press.
                AreaSelectionAction.BackPressedAction
            }
            .i1 {
                // A failed save is only stored in state; no BackPressedAction is emitted, so the
                // screen stays open.
                AreaSelectionAction.AreaSaveFailedAction(
                    SandboxErrorCode.AREA_SELECTION_SAVE.wrap(it)
                )
            }
    }

    override fun reduce(action: AreaSelectionAction, state: AreaSelectionState): AreaSelectionState {
        return when (action) {
            is AreaSelectionAction.QueryTextChangedAction -> {
                state.copy(query = action.query)
            }
            AreaSelectionAction.AreaSearchStartedAction -> {
                state.copy(isSearching = true)
            }
            is AreaSelectionAction.AreaSearchSuccessAction -> {
                state.copy(isSearching = false, listItems = action.listItems)
            }
            is AreaSelectionAction.AreaSearchFailedAction -> {
                // The searching flag is cleared on failure as well as on success, so it doesn't
                // stay set.
                state.copy(isSearching = false, throwable = action.throwable)
            }
            is AreaSelectionAction.AreaSaveFailedAction -> {
                state.copy(throwable = action.throwable)
            }
            // Back press and item selection don't change state; their effects are handled in
            // onConnect.
            AreaSelectionAction.BackPressedAction -> {
                state
            }
            is AreaSelectionAction.AreaItemSelectedAction -> {
                state
            }
            AreaSelectionAction.ErrorViewedAction -> {
                // Once the error has been viewed, it is cleared from state.
                state.copy(throwable = null)
            }
        }
    }
}
