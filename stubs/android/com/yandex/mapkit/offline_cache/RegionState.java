// Stand-in for MapKit's offline region states (the maker's SDK is not used).
package com.yandex.mapkit.offline_cache;

public enum RegionState {
    AVAILABLE,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    OUTDATED,
    NEED_UPDATE,
    INSTALLATION
}
