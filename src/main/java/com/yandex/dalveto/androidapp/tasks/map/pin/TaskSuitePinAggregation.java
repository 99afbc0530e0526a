package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import androidx.annotation.NonNull;

import ce.d_2;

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
    public boolean onMapObjectTap(@NonNull d_2 mapObject, @NonNull vd.d_2 point) {
        if (map.getZoom() < pinData.getSplittingZoom()) {
            float splittingZoom = (float) pinData.getSplittingZoom();
            // Only a finite, non-negative zoom reaches move. A double beyond float range casts to
            // infinity, and a NaN splitting zoom already fails the check above.
            if (Float.compare(0.0f, splittingZoom) <= 0 && splittingZoom != Float.POSITIVE_INFINITY) {
                vd.d_2 moveLocation = new vd.d_2(getLatitude(), getLongitude());
                map.move(moveLocation, splittingZoom);
            }
        }

        return true;
    }
}
