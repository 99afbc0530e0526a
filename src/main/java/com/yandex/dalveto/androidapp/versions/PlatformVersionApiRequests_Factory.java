/*
 * Dagger factory for PlatformVersionApiRequests that needs no dependencies. create always returns
 * the same factory, while each get builds a new implementation object.
 */
package com.yandex.dalveto.androidapp.versions;

import dagger.internal.Factory;

public final class PlatformVersionApiRequests_Factory implements Factory<PlatformVersionApiRequests> {

    private static final PlatformVersionApiRequests_Factory INSTANCE = new PlatformVersionApiRequests_Factory();

    @Override
    public PlatformVersionApiRequests get() {
        return new com.yandex.dalveto.androidapp.versions.impl.PlatformVersionApiRequestsImpl();
    }

    public static Factory<PlatformVersionApiRequests> create() {
        return INSTANCE;
    }
}
