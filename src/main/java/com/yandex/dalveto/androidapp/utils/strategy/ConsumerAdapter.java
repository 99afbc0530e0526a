package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.b_2;

import io.b.d.g_2;

/**
 * Passes each value to the wrapped function and ignores its result.
 */
final class ConsumerAdapter<T> implements g_2<T> {
    private final b_2<? super T, ?> function;

    ConsumerAdapter(b_2<? super T, ?> function) {
        this.function = function;
    }

    @Override
    public final void accept(T value) {
        function.invoke(value);
    }
}
