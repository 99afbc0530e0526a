/*
 * Pin for an aggregation that cannot be split further: tapping hands its task-suite list and tail
 * to the select listener instead of zooming.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;

public class TaskSuitePinAggregationIndivisible extends TaskSuitePin<TaskSuitePinAggregationIndivisibleData> {

    public TaskSuitePinAggregationIndivisible(Context context, TaskSuitePinAggregationIndivisibleData pinData) {
        super(context, pinData);
    }

    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {

        // Needs a non-null listener in the data; the tap counts as handled whatever the listener
        // does.
        pinData.getOnPinSelectListener().onPinSelect(pinData.getTaskSuites(),
                pinData.getTaskSuitesTail(), this);

        return true;
    }
}
