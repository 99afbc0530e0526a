/*
 * Holds the complaint dialog's state in a BehaviorSubject and feeds each incoming action through a
 * reducer back into it, while deriving the view state from every store change. onConnect wires
 * tile updates from the interactor back in as actions, turns cancel and submit clicks into events,
 * and reports dismissals. On submit, selected tiles and the trimmed message are reported through
 * ErrorReporter before the congratulation and close events go out. All subscriptions share one
 * CompositeDisposable that onConnect returns, so disposing it stops the whole flow.
 */
package com.yandex.dalveto.androidapp.complains.presentation

import reporting.ErrorReporter
import androidx.annotation.VisibleForTesting
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor
import com.yandex.dalveto.androidapp.complains.presentation.RequesterComplaintAction.Effect.TilesLoaded
import io.reactivex.rxkotlin.addTo
import io.reactivex.Scheduler
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class RequesterComplaintPresenter(
        private val requesterComplaintsInteractor: RequesterComplaintsInteractor,
        private val taskEventTrackingData: Map<String, Any?>,
        private val dialogSource: DialogSource?,
        mainScheduler: Scheduler
        ) : BasePresenter<RequesterComplaintAction, RequesterComplaintState, RequesterComplaintEvent>(mainScheduler) {

    /**
     * Seeded with a default value because withLatestFrom drops source items until the other stream
     * has emitted; without the seed, the first actions would be lost.
     */
    private val storeStates: BehaviorSubject<RequesterComplaintStoreState> = BehaviorSubject.createDefault(RequesterComplaintStoreState())

    init {
        // Gives the view an initial state before any store state has been converted.
        states.accept(RequesterComplaintState())
    }

    override fun onConnect(): Disposable {
        val wireBag = CompositeDisposable()

        // Skips a view state equal to the previous one, for example a text change that leaves the
        // tiles and button visibility the same.
        val viewStatesSubscription = storeStates.map { convertToViewState(it) }
                .distinctUntilChanged()
                .subscribe(states::accept)
        viewStatesSubscription.addTo(wireBag)

        // Each action is reduced against the current store state, and the result goes back into
        // storeStates, where the next action picks it up.
        val updatedStoreStateSubscription = actions
                .withLatestFrom(storeStates, BiFunction { action, storeState -> reduceStore(action, storeState) })
                .distinctUntilChanged()
                .subscribe(storeStates::onNext)
        updatedStoreStateSubscription.addTo(wireBag)

        val commonProcessedEvents = Observable.merge(wireCancelClicks(), wireSubmitClicks())
                .subscribe(events::accept)
        commonProcessedEvents.addTo(wireBag)

        // Loaded tiles re-enter as actions so they pass through the same reducer as user input.
        val tilesUpdates = wireTilesUpdates().subscribe(actions::accept)
        tilesUpdates.addTo(wireBag)

        // Subscribed only for its side effects, because the Completable emits no items.
        wireDismisses().subscribe().addTo(wireBag)

        return wireBag
    }

    @VisibleForTesting
    fun convertToViewState(state: RequesterComplaintStoreState) = RequesterComplaintState(
            complainTiles = state.complainTiles,
            complainMessage = state.complainMessage,
            submitButtonVisible = calculateSubmitButtonVisibility(state)
    )

    private fun calculateSubmitButtonVisibility(state: RequesterComplaintStoreState) : Boolean {
        // A message of only spaces with no selected tile hides the button, while a single selected
        // tile shows it even with an empty message.
        return state.complainMessage.isNotBlank() || state.complainTiles.any { it.value }
    }

    private fun reduceStore(
            action: RequesterComplaintAction,
            state: RequesterComplaintStoreState
    ) : RequesterComplaintStoreState {
        // Used as an expression, so every action type must be handled here.
        return when (action) {
            is RequesterComplaintAction.Wish.ComplaintItemToggled -> state.copy(
                complainTiles = state.complainTiles.updateTiles(action.name, action.selected)
            )
            is RequesterComplaintAction.Wish.ComplaintTextUpdated -> state.copy(
                complainMessage = action.message
            )
            is RequesterComplaintAction.Effect.TilesLoaded -> state.copy(
                complainTiles = state.complainTiles.mergeTiles(action.complaintTiles)
            )
            // The flag is read later by wireDismisses to tell a submit from a cancel.
            RequesterComplaintAction.Wish.SubmitClicked -> state.copy(
                    userSendComplaints = true
            )
            // These leave the store unchanged; their effects come from wireCancelClicks and
            // wireDismisses.
            RequesterComplaintAction.Wish.CancelCliced,
            RequesterComplaintAction.Wish.DialogDismissed -> state
        }
    }

    private fun wireCancelClicks(): Observable<RequesterComplaintEvent> {
        return actions
                .ofType(RequesterComplaintAction.Wish.CancelCliced::class.java)
                .map { RequesterComplaintEvent.CloseDialog }
    }

    private fun reportComplains(state: RequesterComplaintStoreState) {
        reportTiles(state.complainTiles)
        reportMessageIfRequired(state.complainMessage)
    }

    private fun reportMessageIfRequired(complainMessage: String) {
        // A whitespace-only message is trimmed to empty and not reported.
        val trimmed = complainMessage.trim()
        if (trimmed.isNotEmpty()) {
            val params = generateCommonParams()
            params["message"] = trimmed
            ErrorReporter.report(MESSAGE_EVENT, params)
        }
    }

    private fun reportTiles(complainTiles: Map<ComplaintTile, Boolean>) {
        // Sends one report per selected tile; a tile named "spam" would produce the event
        // "requester_complaint_spam".
        complainTiles
                .filter { it.value }
                .keys
                .forEach(this::reportOneComplaint)
    }

    private fun reportOneComplaint(tile: ComplaintTile) {
        val params = generateCommonParams()
        ErrorReporter.report(COMPLAINT_EVENT_PREFIX + tile.name, params)
    }

    /**
     * Builds a new map on each call, so adding the message key for one report does not leak into
     * another; dialog_source is left out when no source was given.
     */
    private fun generateCommonParams(): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        params["project_info"] = taskEventTrackingData
        dialogSource?.let {
            params["dialog_source"] = it.trackingValue
        }
        return params
    }

    private fun wireSubmitClicks(): Observable<RequesterComplaintEvent> {
        return actions
                .ofType(RequesterComplaintAction.Wish.SubmitClicked::class.java)
                .withLatestFrom<RequesterComplaintStoreState, RequesterComplaintStoreState>(storeStates, BiFunction { _, state -> state})
                .concatMap {
                    reportComplains(it)

                    Observable.just(
                            RequesterComplaintEvent.ShowCongrats,
                            RequesterComplaintEvent.CloseDialog
                    )
                }
    }

    private fun wireTilesUpdates(): Observable<RequesterComplaintAction.Effect> {
        return requesterComplaintsInteractor
                .complaintsTilesUpdates()
                .map(::TilesLoaded)
    }

    // A dismissal counts as a cancel only when nothing was submitted before it.
    private fun wireDismisses(): Completable {
        return actions
                .ofType(RequesterComplaintAction.Wish.DialogDismissed::class.java)
                .withLatestFrom<RequesterComplaintStoreState, RequesterComplaintStoreState>(storeStates, BiFunction { _, state -> state})
                .doOnNext { state ->
                    if (!state.userSendComplaints) {
                        reportDialogCanceled()
                    }
                }
                .ignoreElements()
    }

    private fun reportDialogCanceled() {
        ErrorReporter.report(CANCEL_EVENT)
    }

    // Keeps only the newly loaded tiles, preserving the selection of ones already known.
    private fun Map<ComplaintTile, Boolean>.mergeTiles(newComplaintTiles: List<ComplaintTile>): Map<ComplaintTile, Boolean> {
        // With an existing map {A=true, B=false} and new tiles [B, C], the result is {B=false,
        // C=false}: A is dropped and C starts unselected.
        return newComplaintTiles.map {
            Pair(it, this[it] ?: false)
        }.toMap()
    }

    private fun Map<ComplaintTile, Boolean>.updateTiles(toggledTile: String, newSelected: Boolean): Map<ComplaintTile, Boolean> {
        // Matches by name, so every tile with that name gets the new value, and an unknown name
        // returns the map unchanged.
        return this
                .map {
                    Pair(
                            it.key,
                            if (it.key.name == toggledTile) newSelected else it.value
                    )
                }
                .toMap()
    }

    /**
     * Event names passed to ErrorReporter; tile events are built by appending the tile name to the
     * prefix.
     */
    companion object {
        private const val COMPLAINT_EVENT_PREFIX = "requester_complaint_"
        private const val MESSAGE_EVENT = "requester_complaint_message"
        private const val CANCEL_EVENT = "requester_complaint_cancel"
    }
}
