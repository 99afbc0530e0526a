// Replacement for koptional's RxJava 3 extensions (the library is not served): keeps only present values.
package com.gojuno.koptional.rxjava3

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

fun <T : Any> Single<out Optional<T>>.filterSome(): Maybe<T> =
    filter { it is Some }.map { (it as Some<T>).value }
