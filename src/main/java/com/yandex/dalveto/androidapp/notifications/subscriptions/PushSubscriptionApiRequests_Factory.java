/*
 * Dagger factory for PushSubscriptionApiRequests: create() returns one shared factory, and each
 * get() call builds a new instance with the no-argument constructor, because the class takes no
 * dependencies.
 */
package com.yandex.dalveto.androidapp.notifications.subscriptions;

import dagger.internal.Factory;

public final class PushSubscriptionApiRequests_Factory implements Factory<PushSubscriptionApiRequests> {
    private static final PushSubscriptionApiRequests_Factory INSTANCE = new PushSubscriptionApiRequests_Factory();

    public static Factory<PushSubscriptionApiRequests> create() {
        return INSTANCE;
    }

    @Override
    public PushSubscriptionApiRequests get() {
        return new PushSubscriptionApiRequests();
    }
}
