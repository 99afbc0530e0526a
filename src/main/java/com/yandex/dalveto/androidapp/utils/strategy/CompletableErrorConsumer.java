package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.c_2;

import io.b.d.g_2;

// Completable events carry no value, so only the error is passed on
final class CompletableErrorConsumer<T> implements g_2<Throwable> {
    private final c_2<? super T, ? super Throwable, ?> action;

    CompletableErrorConsumer(c_2<? super T, ? super Throwable, ?> action) {
        this.action = action;
    }

    @Override
    public final void accept(Throwable e) {
        // No value is ever supplied, so the first argument is always null.
        action.invoke(null, e);
    }
}
