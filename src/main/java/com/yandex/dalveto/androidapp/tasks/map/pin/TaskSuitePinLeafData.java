/*
 * Pin data for a leaf balloon with one task suite. It formats the reward, keeps the suite for the
 * tap handler and creates a TaskSuitePinLeaf.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon;
import com.yandex.dalveto.androidapp.tasks.map.MapView;
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import java.math.BigDecimal;

public class TaskSuitePinLeafData extends TaskSuitePinData {
    private final BalloonTaskSuite taskSuite;

    public TaskSuitePinLeafData(MapLeafBalloon data, TaskSuitePinDisplayMode mode,
                                BigDecimal minReward, BigDecimal maxReward, float zoom,
                                MoneyFormatter moneyFormatter, OnPinSelectListener onPinSelectListener) {
        // Uses the count-less constructor, so the title is "1" when rewards are hidden and absent
        // otherwise.
        super(data.getType(), mode, data.getLatitude(), data.getLongitude(),
                formatReward(mode, minReward, maxReward, moneyFormatter), data.getHasActiveAssignments(), zoom,
                onPinSelectListener);
        taskSuite = data.getTaskSuite();
    }

    @Override
    public TaskSuitePinLeaf createPin(Context context, MapView mapView) {
        return new TaskSuitePinLeaf(context, this);
    }

    public BalloonTaskSuite getTaskSuite() {
        return taskSuite;
    }
}
