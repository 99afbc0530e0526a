/*
 * Callbacks for the start, cancel and finish of an inertial move, each receiving the map and a
 * camera position.
 */
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

public interface InertiaMoveListener {
    public void onStart(@NonNull Map map, @NonNull CameraPosition cameraPosition);

    public void onCancel(@NonNull Map map, @NonNull CameraPosition cameraPosition);

    public void onFinish(@NonNull Map map, @NonNull CameraPosition cameraPosition);
}
