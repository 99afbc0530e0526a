/*
 * A single callback that receives load statistics for a map.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

public interface MapLoadedListener {
    public void onMapLoaded(@NonNull MapLoadStatistics statistics);
}
