package rx

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The mapper's result for each item, leaving out the items it maps to null.
 */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    concatMapMaybe { item -> mapper(item)?.let { Maybe.just(it) } ?: Maybe.empty() }
