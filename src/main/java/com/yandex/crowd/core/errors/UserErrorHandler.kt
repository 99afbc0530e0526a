package com.yandex.crowd.core.errors

import ib.RequestState
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every error to the user: each becomes a request that the attached observer shows, and the
 * failed work runs again once the user resolves it. An error the user does not resolve fails the
 * work as it would have without this handler.
 */
class UserErrorHandler(private val mainScheduler: Scheduler) : ErrorHandler {

    private val pendingRequests = CopyOnWriteArrayList<PendingRequest>()

    private val newRequests = PublishSubject.create<PendingRequest>()

    /**
     * An observer that attaches later still gets the requests that wait for an answer.
     */
    override val requests: Observable<PendingRequest> =
        Observable.defer { Observable.fromIterable(pendingRequests.toList()).concatWith(newRequests) }
            .filter { !it.isDisposed && it.state != RequestState.STOPPED }

    override fun handle(errors: Flowable<Throwable>): Flowable<Unit> =
        errors.concatMapSingle { error -> request(error) }

    private fun request(error: Throwable): Single<Unit> =
        Single
            .create<Unit> { emitter ->
                val request = Request(error) { resolved ->
                    if (resolved) emitter.onSuccess(Unit) else emitter.tryOnError(error)
                }
                request.doOnDispose { pendingRequests.remove(request) }
                emitter.setDisposable(request)
                if (!request.isDisposed) {
                    pendingRequests += request
                    newRequests.onNext(request)
                }
            }
            .subscribeOn(mainScheduler)
            .unsubscribeOn(mainScheduler)
            .observeOn(Schedulers.io())

    private class Request(error: Throwable, private val onResult: (Boolean) -> Unit) : ErrorRequest(error) {

        /**
         * The first answer counts; the request is done with once answered.
         */
        override fun onSuccess(success: Boolean) {
            if (!isDisposed) {
                onResult(success)
                dispose()
            }
        }
    }
}
