package com.yandex.dalveto.androidapp.network;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function object to Function by forwarding apply to invoke.
 */
final class OkHttpClientProvider$sam$io_reactivex_functions_Function$0 implements Function {
    private final Function1 function;

    OkHttpClientProvider$sam$io_reactivex_functions_Function$0(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
