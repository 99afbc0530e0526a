package com.yandex.crowd.core.errors

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Turns errors into requests for the user. [handle] is meant for retryWhen: it emits once for each
 * error that the user resolved, so the work runs again, and fails with the error otherwise.
 * [requests] are the open requests, which an attached [ErrorObserver] shows.
 */
interface ErrorHandler {

    val requests: Observable<PendingRequest>

    fun handle(errors: Flowable<Throwable>): Flowable<Unit>
}

typealias RetriableErrorHandler = ErrorHandler

typealias RequestErrorHandler = ErrorHandler

/**
 * Hands each error of this stream to [errorHandler] on its own, so an error that is not resolved
 * ends only its own request, not the stream.
 */
fun Observable<Throwable>.handle(errorHandler: ErrorHandler): Observable<Unit> =
    flatMap { error ->
        errorHandler.handle(Flowable.just(error))
            .toObservable()
            .onErrorResumeNext(Observable.empty())
    }

fun Flowable<Throwable>.handle(errorHandler: ErrorHandler): Flowable<Unit> =
    toObservable().handle(errorHandler).toFlowable(BackpressureStrategy.BUFFER)

object ErrorHandling {

    @JvmStatic
    fun handleErrors(errors: Observable<Throwable>, errorHandler: ErrorHandler): Observable<Unit> =
        errors.handle(errorHandler)
}
