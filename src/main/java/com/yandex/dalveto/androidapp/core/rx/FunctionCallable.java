/*
 * Adapts a Kotlin Function0 to a Java Callable for RxJava's fromCallable. call returns the
 * function's result, cast unchecked to V.
 */
package com.yandex.dalveto.androidapp.core.rx;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

final class FunctionCallable<V> implements Callable<V> {
    private final Function0 function;

    FunctionCallable(Function0 function) {
        this.function = function;
    }

    @Override // java.util.concurrent.Callable
    public final V call() {
        return (V) this.function.invoke();
    }
}
