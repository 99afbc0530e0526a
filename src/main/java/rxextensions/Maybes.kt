package rxextensions

import io.reactivex.Maybe
import rxhelpers.Maybes

/**
 * Emits what the supplier returns when it is subscribed, and completes empty when that is null.
 */
fun <T : Any> Maybes.fromNullable(supplier: () -> T?): Maybe<T> = Maybe.fromCallable { supplier() }
