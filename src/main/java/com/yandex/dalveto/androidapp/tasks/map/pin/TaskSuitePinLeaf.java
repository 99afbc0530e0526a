package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import androidx.annotation.NonNull;

import ce.d_2;

import java.util.Collections;

public class TaskSuitePinLeaf extends TaskSuitePin<TaskSuitePinLeafData> {
    public TaskSuitePinLeaf(Context context, TaskSuitePinLeafData pinData) {
        super(context, pinData);
    }

    @Override
    public boolean onMapObjectTap(@NonNull d_2 mapObject, @NonNull vd.d_2 point) {
        pinData.getOnPinSelectListener().onPinSelect(Collections.singletonList(pinData.getTaskSuite()),
                Collections.emptyList(), this);
        return super.onMapObjectTap(mapObject, point);
    }
}
