package com.yandex.dalveto.androidapp.errors.exceptions

import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceCodeException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import oh.o_2

interface ExceptionCode {

    val name: String

    val layerCode: LayerCode
    val traceCode: Int

    /**
     * Walks the whole cause chain and returns true when any TraceCodeException in it carries this
     * exact code. A null input gives false.
     */
    fun inCause(ex: Throwable?): Boolean {
        var current: Throwable? = ex
        while (current != null) {
            if (current is TraceCodeException && current.exceptionCode == this) {
                return true
            }
            current = current.cause
        }
        return false
    }

    fun with(code: TerminalErrorCode): DalvetoAppException = DalvetoAppException(this, code, null, null)

    fun wrap(cause: Throwable) = DalvetoAppException.wrap(this, cause)

    fun wrapCompletable(): o_2<Throwable, CompletableSource> = o_2 { th -> Completable.error(wrap(th)) }

    fun <T> wrapMaybe(): o_2<Throwable, MaybeSource<T>> = o_2 { th -> Maybe.error<T>(wrap(th)) }

    fun <T> wrapObservable(): o_2<Throwable, ObservableSource<T>> = o_2 { th -> Observable.error<T>(wrap(th)) }

    fun <T> wrapSingle(): o_2<Throwable, SingleSource<T>> = o_2 { th -> Single.error<T>(wrap(th)) }

    // The names below are the forms the callers use for wrap and the wrap functions above.

    fun toErrorEvent(cause: Throwable) = wrap(cause)

    fun toEvent(cause: Throwable) = wrap(cause)

    fun toError(cause: Throwable) = wrap(cause)

    fun withCause(cause: Throwable) = wrap(cause)

    fun e(cause: Throwable) = wrap(cause)

    fun toException(cause: Throwable) = wrap(cause)

    fun describe(cause: Throwable) = wrap(cause)

    fun toThrowable(cause: Throwable) = wrap(cause)

    fun withException(cause: Throwable) = wrap(cause)

    fun mapError(cause: Throwable) = wrap(cause)

    fun sendTrustedEventIfEnabled(cause: Throwable) = wrap(cause)

    fun <T> wrapSingleError(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> toSingleError(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> onErrorResumeSingle(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> resumeSingle(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> singleErrorMapper(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> singleErrorResumer(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> singleErrorHandler(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> toSingle(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> singleErrorFallback(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> resumeSingleWithError(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> singleErrorWrapper(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun <T> singleErrorResume(): Function<Throwable, SingleSource<T>> = Function { Single.error<T>(wrap(it)) }

    fun completableErrorHandler(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun onErrorResumeCompletable(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun completableErrorMapper(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun wrapCompletableError(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun completableErrorResume(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun completableFallback(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun toCompletableErrorHandler(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun toCompletableError(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun toCompletable(): Function<Throwable, CompletableSource> = Function { Completable.error(wrap(it)) }

    fun <T> observableFallback(): Function<Throwable, ObservableSource<T>> = Function { Observable.error<T>(wrap(it)) }

    fun <T> observableErrorHandler(): Function<Throwable, ObservableSource<T>> = Function { Observable.error<T>(wrap(it)) }

    fun <T> wrapObservableError(): Function<Throwable, ObservableSource<T>> = Function { Observable.error<T>(wrap(it)) }

    fun <T> observableErrorFallback(): Function<Throwable, ObservableSource<T>> = Function { Observable.error<T>(wrap(it)) }

    fun <T> toObservableErrorHandler(): Function<Throwable, ObservableSource<T>> = Function { Observable.error<T>(wrap(it)) }

    fun <T> toMaybeError(): Function<Throwable, MaybeSource<T>> = Function { Maybe.error<T>(wrap(it)) }

    fun <T> maybeErrorHandler(): Function<Throwable, MaybeSource<T>> = Function { Maybe.error<T>(wrap(it)) }

    fun <T> maybeErrorMapper(): Function<Throwable, MaybeSource<T>> = Function { Maybe.error<T>(wrap(it)) }

    /**
     * Resume functions for any stream: the source they give fails with the wrapped error as whichever
     * of Single, Completable, Observable or Maybe subscribes to it.
     */
    fun <S> errorHandler(): Function<Throwable, S> = errorResumeSource()

    fun <S> errorResumeFunction(): Function<Throwable, S> = errorResumeSource()

    fun <S> toResumeFunction(): Function<Throwable, S> = errorResumeSource()

    fun <S> errorResumer(): Function<Throwable, S> = errorResumeSource()

    fun <S> wrapError(): Function<Throwable, S> = errorResumeSource()

    fun <S> l(): Function<Throwable, S> = errorResumeSource()

    fun <S> toErrorFunction(): Function<Throwable, S> = errorResumeSource()

    fun <S> toFallback(): Function<Throwable, S> = errorResumeSource()

    fun <S> fallback(): Function<Throwable, S> = errorResumeSource()

    fun <S> toFunction(): Function<Throwable, S> = errorResumeSource()

    fun <S> resumeFunction(): Function<Throwable, S> = errorResumeSource()

    fun <S> o(): Function<Throwable, S> = errorResumeSource()

    fun <S> toErrorMapper(): Function<Throwable, S> = errorResumeSource()

    fun <S> handler(): Function<Throwable, S> = errorResumeSource()

    fun <S> toErrorResume(): Function<Throwable, S> = errorResumeSource()

    fun <S> n(): Function<Throwable, S> = errorResumeSource()

    fun <S> takeError(): Function<Throwable, S> = errorResumeSource()

    fun <S> millis(): Function<Throwable, S> = errorResumeSource()

    fun <S> asTrackOperation(): Function<Throwable, S> = errorResumeSource()

    fun <S> errorFallback(): Function<Throwable, S> = errorResumeSource()

    fun <S> toErrorHandler(): Function<Throwable, S> = errorResumeSource()

    fun <S> errorResume(): Function<Throwable, S> = errorResumeSource()

    @Suppress("UNCHECKED_CAST")
    private fun <S> errorResumeSource(): Function<Throwable, S> = Function { ErrorResumeSource<Any>(wrap(it)) as S }
}
