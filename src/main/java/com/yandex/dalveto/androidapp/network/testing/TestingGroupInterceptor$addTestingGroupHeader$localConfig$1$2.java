package com.yandex.dalveto.androidapp.network.testing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Applied to each part that passed the filter, before the parts are combined with "_".
 */
final class TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2 extends Lambda<String> implements Function1<String, String> {
    public static final TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2 INSTANCE = new TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2();

    @Override
    public final String invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return StringsKt.trim(it).toString();
    }

    TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2() {
        super(1);
    }
}
