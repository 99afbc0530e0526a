/*
 * Ties a presenter-to-view binding to a lifecycle. Each start binds the presenter to the view, and
 * each stop disposes that binding. Optional callbacks run after each of the two steps.
 */
package com.yandex.crowd.core.mvi

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class MviLifecycleObserver<Action : Any, State : Any, Event : Any> @JvmOverloads constructor(
    private val presenter: MviPresenter<Action, State, Event>,
    private val view: MviView<State, Event>,
    private val doOnStart: (() -> Unit)? = null,
    private val doOnStop: (() -> Unit)? = null
) : DefaultLifecycleObserver {

    /**
     * Starts as an already disposed placeholder, so onStop before any onStart still has something
     * to dispose.
     */
    private var subscription: Disposable = Disposables.disposed()

    override fun onStart(owner: LifecycleOwner) {
        // Replaces the previous subscription, so each start is paired with the dispose in the next
        // stop.
        subscription = presenter.bind(view)
        doOnStart?.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {
        subscription.dispose()
        doOnStop?.invoke()
    }
}
