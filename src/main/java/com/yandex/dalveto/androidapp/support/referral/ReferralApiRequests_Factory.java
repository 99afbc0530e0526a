/*
 * Supplies ReferralApiRequests for Dagger. The factory needs no dependencies, so create() hands
 * out one shared factory, while get() builds a new ReferralApiRequests on every call.
 */
package com.yandex.dalveto.androidapp.support.referral;

import dagger.internal.Factory;

public final class ReferralApiRequests_Factory implements Factory<ReferralApiRequests> {
    @Override
    public ReferralApiRequests get() {
        return newInstance();
    }

    public static ReferralApiRequests_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReferralApiRequests newInstance() {
        return new ReferralApiRequests();
    }

    /**
     * The shared factory is created only when create() first touches this holder, through lazy
     * class initialisation, which the JVM runs only once even across threads.
     */
    private static final class InstanceHolder {

        private static final ReferralApiRequests_Factory INSTANCE = new ReferralApiRequests_Factory();
    }
}
