/*
 * Provides two MapKit-backed gateways: a DistanceCalculator, and the offline cache manager taken
 * from the MapKitFactory instance.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.dalveto.androidapp.workspace.offlinecache.android.MapkitDistanceCalculator;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;

public final class WorkerGatewaysModule {

    /**
     * Builds a new MapkitDistanceCalculator on every call.
     */
    public final DistanceCalculator provideDistanceCalculator() {
        return new MapkitDistanceCalculator();
    }

    public final OfflineCacheManager provideOfflineCacheManager() {
        OfflineCacheManager offlineCacheManager = MapKitFactory.getInstance().getOfflineCacheManager();
        // Enables cellular network use before returning, so callers receive the manager already
        // configured; this setting is applied again on each call.
        offlineCacheManager.allowUseCellularNetwork(true);
        return offlineCacheManager;
    }
}
