// Stand-in for MapKit's offline region list listener (the maker's SDK is not used).
package com.yandex.mapkit.offline_cache;

public interface RegionListUpdatesListener {
    void onListUpdated();
}
