/*
 * Dagger factory for PushSubscriptionApiRequests, which takes no dependencies. One shared factory
 * instance is reused, while get still builds a new request object on each call.
 */
package com.yandex.dalveto.androidapp.notifications.push.data;

import dagger.internal.Factory;

public final class PushSubscriptionApiRequests_Factory implements Factory<PushSubscriptionApiRequests> {

    /**
     * Holder idiom: the JVM initialises INSTANCE only when create first touches this class.
     */
    private static final class InstanceHolder {
        private static final PushSubscriptionApiRequests_Factory INSTANCE = new PushSubscriptionApiRequests_Factory();
    }

    public static PushSubscriptionApiRequests_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PushSubscriptionApiRequests newInstance() {
        return new PushSubscriptionApiRequests();
    }

    @Override // javax.inject.Provider
    public PushSubscriptionApiRequests get() {
        return newInstance();
    }
}
