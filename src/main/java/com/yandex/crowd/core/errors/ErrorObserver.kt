package com.yandex.crowd.core.errors

import androidx.fragment.app.FragmentActivity
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Shows the requests of an [ErrorHandler] in the activity it is attached to. It is attached while
 * the activity is started, and gets each request on the main scheduler.
 */
abstract class ErrorObserver(private val mainScheduler: Scheduler) {

    private var activity: FragmentActivity? = null

    private var subscription: Disposable = Disposables.disposed()

    fun attach(handler: ErrorHandler, activity: FragmentActivity) {
        detach()
        this.activity = activity
        subscription = handler.requests
            .observeOn(mainScheduler)
            .subscribe { request -> onNext(request) }
    }

    fun detach() {
        if (activity == null) {
            return
        }
        subscription.dispose()
        onDetached()
        activity = null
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

typealias LifecycleErrorHandler = com.yandex.dalveto.androidapp.errors.RetriableErrorObserverViewModel
