/*
 * Turns platform services errors that carry a resolution into requests for the user, and resumes
 * the failed work once a request reports success. Each such error becomes a request pushed to a
 * relay, and that relay feeds requests. Any other error passes straight through as a failure.
 */
package com.yandex.crowd.core.errors

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.PendingRequest
import hb.PendingRequestsMerge
import hb.PendingRequestsPrep
import ib.RetryRequest
import ib.RetryResult
import resolution.Resolvable as PlatformServicesException
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import relay.ActionRelay

class PlatformServicesErrorHandler(
    private val mainScheduler: Scheduler
) : ErrorHandler {

    private val pendingRequests = ActionRelay.create<PendingRequest>()

    /**
     * autoConnect(0) connects at once and replay(1) keeps the latest request, so an observer that
     * subscribes later still gets it; the filter drops a request disposed meanwhile.
     */
    override val requests = pendingRequests
        .compose(PendingRequestsPrep())
        .compose(PendingRequestsMerge())
        .replay(1)
        .autoConnect(0)
        .filter { !it.isDisposed }

    override fun handle(errors: Flowable<Throwable>) =
        errors.flatMapSingle {
            when (it) {
                is PlatformServicesException -> handle(it)
                else -> Single.error(it)
            }
        }

    private fun handle(error: Throwable) =
        Single
            .create<Unit> { emitter ->
                val request = RetryRequest(error) {
                    when (it) {
                        RetryResult.SUCCESSED -> emitter.onSuccess(Unit)
                        else -> emitter.onError(error)
                    }
                }

                if (!emitter.isDisposed) {
                    pendingRequests.accept(request)
                    emitter.setDisposable(request)
                }
            }
            .subscribeOn(mainScheduler)
            .unsubscribeOn(mainScheduler)
}
