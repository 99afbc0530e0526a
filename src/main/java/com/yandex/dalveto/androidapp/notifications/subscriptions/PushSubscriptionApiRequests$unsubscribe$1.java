package com.yandex.dalveto.androidapp.notifications.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the unsubscribe response text unchanged, because the request builder requires a response
 * mapping function.
 */
final class PushSubscriptionApiRequests$unsubscribe$1 extends Lambda implements Function1<String, String> {
    public static final PushSubscriptionApiRequests$unsubscribe$1 INSTANCE = new PushSubscriptionApiRequests$unsubscribe$1();

    PushSubscriptionApiRequests$unsubscribe$1() {
        super(1);
    }

    @Override
    public final String invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
