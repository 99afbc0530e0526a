package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

/**
 * Both callbacks get the map and the tapped location as a geometry Point.
 */
public interface InputListener {
    /** This method is called upon a single tap on the map. */
    public void onMapTap(@NonNull Map map, @NonNull Point point);

    /** This method is called upon a long tap on the map. */
    public void onMapLongTap(@NonNull Map map, @NonNull Point point);
}
