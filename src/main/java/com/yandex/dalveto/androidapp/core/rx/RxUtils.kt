@file:JvmName("RxUtils")

package com.yandex.dalveto.androidapp.core.rx

import com.bumptech.glide.request.FutureTarget
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import rxsupport.SingleFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Maps each value emitted from Observable together with its consequent index
 * Counting starts from 0
 */
fun <T, R> Observable<T>.mapIndexed(block: (Int, T) -> R): Observable<R> {
    // One counter per mapIndexed call, shared by every subscription to the result, so a
    // resubscription continues the count.
    val counter = AtomicInteger(0)
    return map { item -> block.invoke(counter.getAndIncrement(), item) }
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
