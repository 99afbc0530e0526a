package com.yandex.dalveto.androidapp.notifications.subscriptions;

import b.a.b_2;

/**
 * create always returns the same factory, but each get call builds a new
 * PushSubscriptionApiRequests, which takes no dependencies.
 */
public final class PushSubscriptionApiRequests_Factory implements b_2<PushSubscriptionApiRequests> {
    private static final PushSubscriptionApiRequests_Factory INSTANCE = new PushSubscriptionApiRequests_Factory();

    public static b_2<PushSubscriptionApiRequests> create() {
        return INSTANCE;
    }

    @Override
    public PushSubscriptionApiRequests get() {
        return new PushSubscriptionApiRequests();
    }
}
