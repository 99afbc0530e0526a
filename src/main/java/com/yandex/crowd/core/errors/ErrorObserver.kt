package com.yandex.crowd.core.errors

import androidx.fragment.app.FragmentActivity
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Shows the requests of an [ErrorHandler], in the activity it is attached to while that activity
 * is started, or in the app as a whole. It gets each request on the main scheduler.
 */
abstract class ErrorObserver(private val mainScheduler: Scheduler) {

    private var activity: FragmentActivity? = null

    private var subscription: Disposable = Disposables.disposed()

    fun attach(handler: ErrorHandler, activity: FragmentActivity) {
        detach()
        this.activity = activity
        subscribe(handler)
    }

    /**
     * Attaches for the app's whole run, with no activity of its own: the observer finds one when
     * it needs it.
     */
    fun attach(handler: ErrorHandler) {
        detach()
        subscribe(handler)
    }

    fun detach() {
        if (subscription.isDisposed) {
            return
        }
        subscription.dispose()
        onDetached()
        activity = null
    }

    private fun subscribe(handler: ErrorHandler) {
        subscription = handler.requests
            .observeOn(mainScheduler)
            .subscribe { request -> onNext(request) }
    }

    /**
     * Called once, when the owner of this observer goes away for good.
     */
    open fun onCleared() {
        detach()
    }

    protected fun requireActivity(): FragmentActivity =
        checkNotNull(activity) { "${javaClass.simpleName} is not attached to an activity" }

    abstract fun onNext(request: ErrorRequest)

    protected open fun onDetached() = Unit
}

typealias ActivityErrorObserver = ErrorObserver

typealias BaseErrorObserver = ErrorObserver

typealias RetriableErrorObserver = ErrorObserver

typealias LifecycleErrorHandler = RetriableErrorObserverViewModel
