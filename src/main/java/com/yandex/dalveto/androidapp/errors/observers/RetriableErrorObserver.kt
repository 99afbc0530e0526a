/*
 * Routes each error request to the first delegate, in the set's iteration order, that claims it.
 * The returned handle is kept so the shown display is cancelled when the observer detaches.
 */
package com.yandex.dalveto.androidapp.errors.observers

import com.yandex.crowd.core.errors.ActivityErrorObserver
import com.yandex.crowd.core.errors.ErrorRequest
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class RetriableErrorObserver(
    private val delegates: Set<ObserverDelegate>,
    mainScheduler: Scheduler
) : ActivityErrorObserver(mainScheduler) {

    private var currentRequestDisposable: Disposable = Disposables.disposed()

    override fun onDetached() {
        currentRequestDisposable.dispose()
    }

    override fun onNext(request: ErrorRequest) {
        delegates.find { it.isForRequest(request) }?.let { delegate ->
            currentRequestDisposable = delegate.onNext(request, requireActivity())
        } ?: request.onSuccess(false)
    }

}
