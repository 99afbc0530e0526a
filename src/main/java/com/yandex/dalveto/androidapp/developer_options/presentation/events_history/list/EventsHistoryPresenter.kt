/*
 * Builds the events history list. Query text from QueryTextChanged actions and SyslogInteractor
 * records are combined, filtered and sorted, then pushed back into actions as
 * EventsHistoryChanged. reduce turns that action into the state's items.
 */
package com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.item.EventsHistoryListItem
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor
import java.util.concurrent.TimeUnit
import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import io.reactivex.rxkotlin.addTo
import io.reactivex.Scheduler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

internal class EventsHistoryPresenter(
    private val syslogInteractor: SyslogInteractor,
    mainScheduler: Scheduler
) : BasePresenter<EventsHistoryAction, EventsHistoryState, Nothing>(mainScheduler) {

    init {
        // Pushes an empty-list state at construction, so a state exists before any record arrives.
        states.onNext(EventsHistoryState())
    }

    // Query text from QueryTextChanged actions, starting with an empty query, without repeats
    private fun queryTextUpdates(): Observable<String> = actions
        .ofType(EventsHistoryAction.QueryTextChanged::class.java)
        .debounce(250, TimeUnit.MILLISECONDS)
        .map { it.text }
        .startWith("")
        .distinctUntilChanged()

    /**
     * Once both inputs have emitted, the latest query filters the latest records by title,
     * ignoring case, and a blank query keeps all of them. For example, "net" keeps "Network error"
     * and drops "Login". startWith("") lets the first records through before any typing, and a
     * filtered list equal to the previous one is dropped before sorting.
     */
    override fun onConnect(): Disposable {
        // Wraps the base subscription, so disposing the returned value also stops the pipeline
        // below.
        val compositeDisposable = CompositeDisposable(super.onConnect())

        // Records filtered by the query, newest first, fed back as EventsHistoryChanged
        Observable
            .combineLatest(
                queryTextUpdates(),
                syslogInteractor.recordsUpdates(),
                BiFunction { query: String, entries: List<SyslogRecord> ->
                    if (query.isBlank()) entries
                    else entries.filter { it.title.contains(query, ignoreCase = true) }
                }
            )
            .distinctUntilChanged()
            .map { entries ->
                EventsHistoryAction.EventsHistoryChanged(
                    items = (entries.sortedByDescending { it.createdDateTime }.map { EventsHistoryListItem(it) })
                )
            }
            .subscribe(actions::onNext)
            .addTo(compositeDisposable)

        return compositeDisposable
    }

    override fun reduce(action: EventsHistoryAction, state: EventsHistoryState): EventsHistoryState {
        return when (action) {
            is EventsHistoryAction.EventsHistoryChanged -> state.copy(items = action.items)
            is EventsHistoryAction.QueryTextChanged -> state
        }
    }

}
