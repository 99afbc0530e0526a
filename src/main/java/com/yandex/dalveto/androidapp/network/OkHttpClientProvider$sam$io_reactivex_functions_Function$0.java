package com.yandex.dalveto.androidapp.network;

import io.reactivex.functions.Function;

import kotlin.e0.c.l_2;

/**
 * Adapts a one-argument function object to Function by forwarding apply to invoke.
 */
final class OkHttpClientProvider$sam$io_reactivex_functions_Function$0 implements Function {
    private final l_2 function;

    OkHttpClientProvider$sam$io_reactivex_functions_Function$0(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
