package com.yandex.dalveto.androidapp.network.testing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Filter used before trimming and joining. A part is kept only when it is not blank.
 */
final class TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$1 extends Lambda implements Function1 {
    public static final TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$1 INSTANCE = new TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$1();

    @Override
    public Object invoke(Object obj) {
        // Bridge for untyped callers that boxes the boolean result.
        return Boolean.valueOf(invoke((String) obj));
    }

    public final boolean invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !StringsKt.isBlank(it);
    }

    TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$1() {
        super(1);
    }
}
