package com.yandex.dalveto.androidapp.errors.exceptions

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/**
 * A source that fails with the given error, whatever kind of stream subscribes to it.
 */
class ErrorResumeSource<T>(private val error: Throwable) :
    SingleSource<T>, CompletableSource, ObservableSource<T>, MaybeSource<T> {

    override fun subscribe(observer: SingleObserver<in T>) = Single.error<T>(error).subscribe(observer)

    override fun subscribe(observer: CompletableObserver) = Completable.error(error).subscribe(observer)

    override fun subscribe(observer: Observer<in T>) = Observable.error<T>(error).subscribe(observer)

    override fun subscribe(observer: MaybeObserver<in T>) = Maybe.error<T>(error).subscribe(observer)
}
