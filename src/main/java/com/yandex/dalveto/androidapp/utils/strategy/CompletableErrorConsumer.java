package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function2;

import io.reactivex.functions.Consumer;

// Completable events carry no value, so only the error is passed on
final class CompletableErrorConsumer<T> implements Consumer<Throwable> {
    private final Function2<? super T, ? super Throwable, ?> action;

    CompletableErrorConsumer(Function2<? super T, ? super Throwable, ?> action) {
        this.action = action;
    }

    @Override
    public final void accept(Throwable e) {
        // No value is ever supplied, so the first argument is always null.
        action.invoke(null, e);
    }
}
