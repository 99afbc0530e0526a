package hb

import com.yandex.crowd.core.errors.PendingRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Drops the requests whose work was cancelled before they were shown.
 */
class PendingRequestsPrep : ObservableTransformer<PendingRequest, PendingRequest> {

    override fun apply(upstream: Observable<PendingRequest>): ObservableSource<PendingRequest> =
        upstream.filter { !it.isDisposed }
}

/**
 * Merges the requests into one line: a request that comes while another waits is shown once that
 * one is answered or cancelled, so that one resolution screen opens at a time.
 */
class PendingRequestsMerge : ObservableTransformer<PendingRequest, PendingRequest> {

    override fun apply(upstream: Observable<PendingRequest>): ObservableSource<PendingRequest> =
        upstream.concatMap { request ->
            Observable.create<PendingRequest> { emitter ->
                emitter.onNext(request)
                request.doOnDispose { emitter.onComplete() }
            }
        }
}
