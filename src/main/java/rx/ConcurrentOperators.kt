@file:JvmName("ConcurrentOperators")

package rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Runs the work of each item, at most [maxConcurrency] at a time, and completes when all of it has.
 */
fun <T : Any> Observable<T>.flatMapCompletableWithConcurrency(
    maxConcurrency: Int,
    mapper: (T) -> Completable
): Completable = flatMap({ item -> mapper(item).toObservable<Unit>() }, maxConcurrency).ignoreElements()

/**
 * The results of each item's work, at most [maxConcurrency] running at a time, in the order they end.
 */
fun <T : Any, R : Any> Observable<T>.flatMapSingleWithConcurrency(
    maxConcurrency: Int,
    mapper: (T) -> Single<R>
): Observable<R> = flatMap({ item -> mapper(item).toObservable() }, maxConcurrency)
