// Stand-in for MapKit's offline region listener (the maker's SDK is not used).
package com.yandex.mapkit.offline_cache;

public interface RegionListener {
    void onRegionStateChanged(int regionId);

    void onRegionProgress(int regionId);
}
