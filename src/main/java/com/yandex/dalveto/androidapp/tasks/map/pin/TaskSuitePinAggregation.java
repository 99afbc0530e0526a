/*
 * Map pin for a splittable aggregation. If the map is zoomed out further than the data's splitting
 * zoom, tapping it moves the map to the pin's position at that zoom.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;

import com.yandex.dalveto.androidapp.tasks.map.MapView;
import com.yandex.dalveto.androidapp.utils.OnlyUIThreadObject;

public class TaskSuitePinAggregation extends TaskSuitePin<TaskSuitePinAggregationData> {
    private final MapView map;

    public TaskSuitePinAggregation(Context context, @OnlyUIThreadObject MapView map,
                                   TaskSuitePinAggregationData pinData) {
        super(context, pinData);
        this.map = map;
    }

    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
        if (map.getZoom() < pinData.getSplittingZoom()) {
            float splittingZoom = (float) pinData.getSplittingZoom();
            // Rejects negative values and -0.0, which Float.compare ranks below 0.0. It also
            // rejects the infinity that a double too large for float becomes after the cast. NaN
            // never gets here because the comparison above is false for it.
            if (Float.compare(0.0f, splittingZoom) <= 0 && splittingZoom != Float.POSITIVE_INFINITY) {
                Point moveLocation = new Point(getLatitude(), getLongitude());
                map.move(moveLocation, splittingZoom);
            }
        }

        // Always reports the tap as handled, even when the map does not move; the leaf pin instead
        // defers to the base handler.
        return true;
    }
}
