package com.yandex.dalveto.androidapp.network;

import j.b.p0.o_2;

import kotlin.e0.c.l_2;

/**
 * Adapts a one-argument function object to o_2 by forwarding apply to invoke.
 */
final class OkHttpClientProvider$sam$io_reactivex_functions_Function$0 implements o_2 {
    private final l_2 function;

    OkHttpClientProvider$sam$io_reactivex_functions_Function$0(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
