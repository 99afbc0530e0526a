package com.yandex.crowd.core.errors

import ib.RequestState
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An error that waits for the user: an [ErrorObserver] shows it and answers with [onSuccess],
 * true when the cause was resolved and the failed work may run again. Disposing the request, as the
 * waiting work does when it is cancelled, runs the actions given to [doOnDispose], which take
 * down whatever the observer shows for it.
 */
abstract class ErrorRequest(val error: Throwable) : Disposable {

    private val disposed = AtomicBoolean(false)

    private val disposeActions = CopyOnWriteArrayList<() -> Unit>()

    /**
     * A request that the user put aside without an answer is STOPPED: its work keeps waiting, but
     * no observer shows it again.
     */
    @Volatile
    var state: RequestState = RequestState.ACTIVE

    abstract fun onSuccess(success: Boolean)

    fun doOnDispose(action: () -> Unit) {
        disposeActions += action
        // An action added after dispose runs at once, as it would have run on dispose.
        if (isDisposed && disposeActions.remove(action)) {
            action()
        }
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            disposeActions.toList().forEach { action ->
                if (disposeActions.remove(action)) {
                    action()
                }
            }
        }
    }

    override fun isDisposed(): Boolean = disposed.get()
}

typealias PendingRequest = ErrorRequest
