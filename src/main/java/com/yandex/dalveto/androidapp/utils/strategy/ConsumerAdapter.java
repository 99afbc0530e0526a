/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer, where accept forwards the value
 * and ignores whatever the function returns.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

final class ConsumerAdapter<T> implements Consumer<T> {
    private final Function1<? super T, ?> function;

    ConsumerAdapter(Function1<? super T, ?> function) {
        this.function = function;
    }

    @Override
    public final void accept(T value) {
        function.invoke(value);
    }
}
