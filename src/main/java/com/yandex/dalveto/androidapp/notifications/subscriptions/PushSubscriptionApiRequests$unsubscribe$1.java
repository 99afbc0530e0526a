package com.yandex.dalveto.androidapp.notifications.subscriptions;

import c.e.a.b_2;
import c.e.b.h;
import c.e.b.i;

/**
 * Returns the unsubscribe response text unchanged, because the request builder requires a response
 * mapping function.
 */
final class PushSubscriptionApiRequests$unsubscribe$1 extends i implements b_2<String, String> {
    public static final PushSubscriptionApiRequests$unsubscribe$1 INSTANCE = new PushSubscriptionApiRequests$unsubscribe$1();

    PushSubscriptionApiRequests$unsubscribe$1() {
        super(1);
    }

    @Override
    public final String invoke(String it) {
        h.b(it, "it");
        return it;
    }
}
