/*
 * Defines an error code made of a name, a layer and a trace number. It can tell whether a
 * throwable's cause chain carries this code, and it can turn the code into DalvetoAppException
 * values. The wrap* functions return RxJava Function objects that suit error-resume operators:
 * each one replaces any incoming error with an error source holding the wrapped exception.
 */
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

interface ExceptionCode {

    val name: String

    val layerCode: LayerCode
    val traceCode: Int

    /**
     * Walks the chain one cause at a time, comparing codes by equality on each TraceCodeException
     * it meets; a null ex returns false at once.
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

    fun wrapCompletable(): Function<Throwable, CompletableSource> = Function { th -> Completable.error(wrap(th)) }

    fun <T> wrapMaybe(): Function<Throwable, MaybeSource<T>> = Function { th -> Maybe.error<T>(wrap(th)) }

    fun <T> wrapObservable(): Function<Throwable, ObservableSource<T>> = Function { th -> Observable.error<T>(wrap(th)) }

    fun <T> wrapSingle(): Function<Throwable, SingleSource<T>> = Function { th -> Single.error<T>(wrap(th)) }
}
