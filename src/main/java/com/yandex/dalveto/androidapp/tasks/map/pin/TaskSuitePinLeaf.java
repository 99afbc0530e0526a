/*
 * Pin for a single task suite: tapping sends that one suite, with an empty tail, to the select
 * listener.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;

import java.util.Collections;

public class TaskSuitePinLeaf extends TaskSuitePin<TaskSuitePinLeafData> {
    public TaskSuitePinLeaf(Context context, TaskSuitePinLeafData pinData) {
        super(context, pinData);
    }

    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
        pinData.getOnPinSelectListener().onPinSelect(Collections.singletonList(pinData.getTaskSuite()),
                Collections.emptyList(), this);
        // After the listener is notified, the tap result comes from the base Pin handler rather
        // than being fixed to true.
        return super.onMapObjectTap(mapObject, point);
    }
}
