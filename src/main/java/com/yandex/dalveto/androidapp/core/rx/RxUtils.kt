package com.yandex.dalveto.androidapp.core.rx

import com.bumptech.glide.request.FutureTarget
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.Maybes
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.Singles as SingleFactory
import rxutils.flatMapCompletableKeeping
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Maps each value emitted from Observable together with its consequent index
 * Counting starts from 0
 */
fun <T, R> Observable<T>.mapIndexed(block: (Int, T) -> R): Observable<R> {
    // One counter per subscription to the result, so a resubscription starts the count from zero.
    return Observable.defer<R> {
        val counter = AtomicInteger(0)
        map { item -> block.invoke(counter.getAndIncrement(), item) }
    }
}

/**
 * Emits the number of values received so far, starting with 0
 */
fun <T> Observable<T>.counted(): Observable<Int> {
    // The index is zero-based, so add one; e.g. three values emit 0, 1, 2, 3.
    return mapIndexed { index, _ -> index + 1 }.startWith(0)
}

/**
 * Creates a Single from a future. This method blocks until it is resolved to value.
 */
fun <T : Any?> SingleFactory.fromFutureTarget(target: FutureTarget<T>): Single<T> =
    fromFutureTarget(target, 0, TimeUnit.MILLISECONDS)

/**
 * Creates a Single from a future. This method blocks until it is resolved to value.
 */
fun <T : Any?> SingleFactory.fromFutureTarget(target: FutureTarget<T>, timeout: Long, unit: TimeUnit): Single<T> =
    RxJavaPlugins.onAssembly(SingleFromFutureTarget(target, timeout, unit))

/**
 * Creates a Single from a future. This method blocks until it is resolved to value in given scheduler
 */
fun <T : Any?> SingleFactory.fromFutureTarget(target: FutureTarget<T>, scheduler: Scheduler): Single<T> =
    fromFutureTarget(target).subscribeOn(scheduler)

/**
 * Creates a Single from a future. This method blocks until it is resolved to value in given scheduler
 */
fun <T : Any?> SingleFactory.fromFutureTarget(target: FutureTarget<T>, timeout: Long, unit: TimeUnit, scheduler: Scheduler): Single<T> =
    fromFutureTarget(target, timeout, unit).subscribeOn(scheduler)

/**
 * Calls the callable on each subscription; what it throws becomes the Single's error.
 */
fun <T : Any> Singles.fromCallableSafe(callable: Callable<T>): Single<T> = Single.fromCallable(callable)

/**
 * Calls the block on the io scheduler; a null result completes the Maybe empty.
 */
fun <T : Any> Maybes.ioFromCallable(block: () -> T?): Maybe<T> =
    Maybe.fromCallable<T> { block() }.subscribeOn(Schedulers.io())

/**
 * Calls the block on the io scheduler.
 */
fun <T : Any> Singles.ioFromCallable(block: () -> T): Single<T> =
    Single.fromCallable(block).subscribeOn(Schedulers.io())

/**
 * The functions above called in the static form, RxUtils.counted(observable), as Java and part of
 * the Kotlin code call them.
 */
object RxUtils {

    @JvmStatic
    fun <T> counted(observable: Observable<T>): Observable<Int> = observable.counted()

    @JvmStatic
    fun <T : Any> doCompletableOnNext(observable: Observable<T>, block: (T) -> Completable): Observable<T> =
        observable.flatMapCompletableKeeping(block)

    @JvmStatic
    fun <T : Any> doCompletableOnSuccess(single: Single<T>, block: (T) -> Completable): Single<T> =
        single.flatMapCompletableKeeping(block)

    @JvmStatic
    fun <T : Any> fromCallableSafe(singles: Singles, callable: Callable<T>): Single<T> = singles.fromCallableSafe(callable)

    @JvmStatic
    fun <T : Any> ioFromCallable(maybes: Maybes, block: () -> T?): Maybe<T> = maybes.ioFromCallable(block)

    @JvmStatic
    fun <T : Any> ioFromCallable(singles: Singles, block: () -> T): Single<T> = singles.ioFromCallable(block)
}
