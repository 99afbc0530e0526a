package com.yandex.dalveto.androidapp.notifications.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the subscribe response text unchanged, because the request builder requires a response
 * mapping function.
 */
final class PushSubscriptionApiRequests$subscribe$1 extends Lambda implements Function1<String, String> {
    public static final PushSubscriptionApiRequests$subscribe$1 INSTANCE = new PushSubscriptionApiRequests$subscribe$1();

    PushSubscriptionApiRequests$subscribe$1() {
        super(1);
    }

    @Override
    public final String invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
