/*
 * Shows each request through the first delegate whose isForRequest accepts it, or else the
 * fallback delegate, in the attached activity; requireActivity fails when attached without one.
 */
package com.yandex.crowd.core.errors

import com.yandex.crowd.core.errors.ErrorObserver
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class UserErrorObserver(
    private val delegates: Set<ObserverDelegate>,
    private val fallbackDelegate: ObserverDelegate,
    mainScheduler: Scheduler
) : ErrorObserver(mainScheduler) {

    private var currentRequestDisposable: Disposable = Disposables.disposed()

    override fun onNext(request: ErrorRequest) {
        val delegate = delegates.find { it.isForRequest(request) }
        currentRequestDisposable = (delegate ?: fallbackDelegate).onNext(request, requireActivity())
    }

    /**
     * Only the disposable of the latest request shown is kept, so detaching takes down just that
     * one.
     */
    override fun onDetached() {
        currentRequestDisposable.dispose()
    }

}
