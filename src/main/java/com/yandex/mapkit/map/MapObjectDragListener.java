package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

/** This listener notifies user about drag actions on map objects. */
public interface MapObjectDragListener {
    /**
     * Start and end pass only the object; each intermediate drag call also passes the current
     * point.
     */
    public void onMapObjectDragStart(@NonNull MapObject mapObject);

    public void onMapObjectDrag(@NonNull MapObject mapObject, @NonNull Point point);

    public void onMapObjectDragEnd(@NonNull MapObject mapObject);
}
