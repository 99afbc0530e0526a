/*
 * Records the latest received throwable in a shared reference cell, overwriting any earlier one,
 * so that another holder of that cell can read it later.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Consumer;

final class ErrorCapturingConsumer implements Consumer<Throwable> {
    private final Ref.ObjectRef<Throwable> error;

    ErrorCapturingConsumer(Ref.ObjectRef<Throwable> error) {
        this.error = error;
    }

    @Override
    public final void accept(Throwable throwable) {
        error.element = throwable;
    }
}
