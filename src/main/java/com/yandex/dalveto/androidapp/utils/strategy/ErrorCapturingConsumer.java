package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.b.m;

import io.reactivex.functions.Consumer;

/**
 * Writes into the shared holder; a later error overwrites an earlier one.
 */
final class ErrorCapturingConsumer implements Consumer<Throwable> {
    private final m.a_2<Throwable> error;

    ErrorCapturingConsumer(m.a_2<Throwable> error) {
        this.error = error;
    }

    @Override
    public final void accept(Throwable throwable) {
        error.a = throwable;
    }
}
