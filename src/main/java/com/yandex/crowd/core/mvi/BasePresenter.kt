package com.yandex.crowd.core.mvi

import androidx.lifecycle.ViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The presenter of an MVI screen, kept as a view model so that it outlives a re-created view.
 * Actions, from the view and from the presenter's own work, are reduced into the state that the
 * view renders; events reach the view once. The first [bind] connects it ([onConnect]), and it
 * goes on working while its view is away (a choice made on another screen still reaches it) until
 * [dispose]; each [bind] binds the view ([onBind]) until the returned disposable is disposed.
 */
abstract class BasePresenter<Action : Any, State : Any, Event : Any>(
    protected val mainScheduler: Scheduler
) : ViewModel() {

    protected val actions: PresenterRelay<Action> = PresenterRelay()

    protected val states: StateRelay<State> = StateRelay()

    protected val events: PresenterRelay<Event> = PresenterRelay()

    private val bindings = CompositeDisposable()

    private var connection: Disposable? = null

    /**
     * The state after the action. Until a first state is set, actions are not reduced.
     */
    protected open fun reduce(action: Action, state: State): State = state

    protected open fun onConnect(): Disposable =
        actions
            .observeOn(mainScheduler)
            .subscribe { action ->
                val state = states.value
                if (state != null) {
                    val newState = reduce(action, state)
                    if (newState != state) {
                        states.onNext(newState)
                    }
                }
            }

    @Suppress("UNCHECKED_CAST")
    protected open fun onBind(view: MviView<State, Event>): Disposable =
        CompositeDisposable(
            states.observeOn(mainScheduler).subscribe { view.render(it) },
            events.observeOn(mainScheduler).subscribe { view.handle(it) },
            view.actions.subscribe { actions.onNext(it as Action) }
        )

    fun bind(view: MviView<State, Event>): Disposable {
        if (connection?.isDisposed != false) {
            connection = onConnect().also { bindings.add(it) }
        }
        return onBind(view).also { bindings.add(it) }
    }

    /**
     * Ends the bindings that are still open, as when the presenter's owner goes away; the view
     * model's own end does the same.
     */
    fun dispose() {
        bindings.clear()
    }

    override fun onCleared() {
        dispose()
    }
}

typealias MviPresenter<Action, State, Event> = BasePresenter<Action, State, Event>

typealias Presenter<Action, State, Event> = BasePresenter<Action, State, Event>
