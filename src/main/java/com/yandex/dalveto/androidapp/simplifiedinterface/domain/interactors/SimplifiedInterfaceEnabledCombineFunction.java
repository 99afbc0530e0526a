package com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

// True only when both the experiment flag and the newbie flag are true
public final class SimplifiedInterfaceEnabledCombineFunction<T1, T2, R> implements BiFunction<T1, T2, R> {

    @Override
    public final R apply(T1 t1, T2 t2) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        // Both inputs must be Boolean; any other type fails the cast with ClassCastException.
        boolean userIsNewbie = (Boolean) t2;
        return (R) Boolean.valueOf(((Boolean) t1).booleanValue() && userIsNewbie);
    }
}
