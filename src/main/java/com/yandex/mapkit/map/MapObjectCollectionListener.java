/*
 * Callbacks that receive a map object when it is added, removed or updated, with one method per
 * event.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

public interface MapObjectCollectionListener {
    public void onMapObjectAdded(@NonNull MapObject mapObject);

    public void onMapObjectRemoved(@NonNull MapObject mapObject);

    public void onMapObjectUpdated(@NonNull MapObject mapObject);
}
