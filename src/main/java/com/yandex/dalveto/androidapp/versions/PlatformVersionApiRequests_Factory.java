package com.yandex.dalveto.androidapp.versions;

import b.a.b_2;

public final class PlatformVersionApiRequests_Factory implements b_2<PlatformVersionApiRequests> {

    /**
     * Holds no state, so one shared factory serves all callers, but get() still builds a new
     * instance on each call.
     */
    private static final PlatformVersionApiRequests_Factory INSTANCE = new PlatformVersionApiRequests_Factory();

    @Override
    public PlatformVersionApiRequests get() {
        return new PlatformVersionApiRequests();
    }

    public static b_2<PlatformVersionApiRequests> create() {
        return INSTANCE;
    }
}
