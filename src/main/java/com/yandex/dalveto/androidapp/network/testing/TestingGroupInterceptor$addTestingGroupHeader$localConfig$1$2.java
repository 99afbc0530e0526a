package com.yandex.dalveto.androidapp.network.testing;

import kotlin.e0.c.l_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.e0.d.n_2;
import kotlin.k0.k_2;

/**
 * Applied to each part that passed the filter, before the parts are combined with "_".
 */
final class TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2 extends n_2<String> implements l_2<String, String> {
    public static final TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2 INSTANCE = new TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2();

    @Override
    public final String invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return k_2.B0(it).toString();
    }

    TestingGroupInterceptor$addTestingGroupHeader$localConfig$1$2() {
        super(1);
    }
}
