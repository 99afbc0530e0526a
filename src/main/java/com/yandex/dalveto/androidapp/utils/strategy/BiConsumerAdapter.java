/*
 * Wraps a Kotlin two-argument function as an RxJava BiConsumer, where accept passes both arguments
 * through unchanged and throws away the function's result.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function2;

import io.reactivex.functions.BiConsumer;

final class BiConsumerAdapter<T, U> implements BiConsumer<T, U> {
    private final Function2<? super T, ? super U, ?> function;

    BiConsumerAdapter(Function2<? super T, ? super U, ?> function) {
        this.function = function;
    }

    @Override
    public final void accept(T first, U second) {
        function.invoke(first, second);
    }
}
