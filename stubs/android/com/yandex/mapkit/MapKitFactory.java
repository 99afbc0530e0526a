// Stand-in for MapKit's entry point (the maker's SDK is not used): hands out the one offline cache manager and
// location managers; it remembers the application context that the first map view brings.
package com.yandex.mapkit;

import android.content.Context;

import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.offline_cache.OfflineCacheManager;

public final class MapKitFactory {
    private static final MapKitFactory INSTANCE = new MapKitFactory();

    private final OfflineCacheManager offlineCacheManager = new OfflineCacheManager();
    private Context context;

    private MapKitFactory() {
    }

    public static void initialize(Context context) {
        if (INSTANCE.context == null) {
            INSTANCE.context = context.getApplicationContext();
        }
    }

    public static MapKitFactory getInstance() {
        return INSTANCE;
    }

    public OfflineCacheManager getOfflineCacheManager() {
        return offlineCacheManager;
    }

    public LocationManager createLocationManager() {
        return new LocationManager(this);
    }

    public Context getContext() {
        return context;
    }

    /** Nothing renders or downloads in the background here, so there is nothing to start or stop. */
    public void onStart() {
    }

    public void onStop() {
    }
}
