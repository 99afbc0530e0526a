package com.yandex.dalveto.androidapp.network;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin Function0 to Callable so Single.defer calls it only on subscription.
 */
final class NotLatestAgreementsRecoveryHandler$sam$java_util_concurrent_Callable$0 implements Callable {
    private final Function0 function;

    NotLatestAgreementsRecoveryHandler$sam$java_util_concurrent_Callable$0(Function0 newFunction) {
        this.function = newFunction;
    }

    @Override
    public final Object call() {
        return this.function.invoke();
    }
}
