package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

/**
 * This listener is invoked when the user taps a tappable map object.
 * The point of the tap is passed to the listener.
 */
public interface MapObjectTapListener {
    /**
     * Invoked upon a tap on one of the tappable map objects.
     *
     * @param mapObject The map object that was tapped.
     * @param point The location of the tap.
     * @return whether the tap was handled.
     */
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point);
}
