/*
 * Dependency-injection factory for MapBalloonApiRequests, which needs no inputs, so one shared
 * factory serves all callers.
 */
package com.yandex.dalveto.androidapp.resources.map.balloon;

import dagger.internal.Factory;

public final class MapBalloonApiRequests_Factory implements Factory<MapBalloonApiRequests> {
    @Override
    public MapBalloonApiRequests get() {
        return newInstance();
    }

    public static MapBalloonApiRequests_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MapBalloonApiRequests newInstance() {
        return new MapBalloonApiRequests();
    }

    /**
     * The holder class defers creating the shared factory until create is first called.
     */
    private static final class InstanceHolder {
        private static final MapBalloonApiRequests_Factory INSTANCE = new MapBalloonApiRequests_Factory();
    }
}
