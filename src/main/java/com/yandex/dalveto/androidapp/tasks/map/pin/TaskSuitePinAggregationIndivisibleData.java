/*
 * Pin data for an indivisible aggregation balloon. Besides position, formatted count and reward,
 * it keeps the balloon's task suites and a tail of extra metadata. Its pin passes both lists to
 * the select listener on tap.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapIndivisibleAggregationBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.TaskSuiteMetaInfo;
import com.yandex.dalveto.androidapp.tasks.map.MapView;
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class TaskSuitePinAggregationIndivisibleData extends TaskSuitePinData {
    private final List<BalloonTaskSuite> taskSuites;
    private final List<TaskSuiteMetaInfo> taskSuitesTail;

    public TaskSuitePinAggregationIndivisibleData(MapIndivisibleAggregationBalloon data, TaskSuitePinDisplayMode mode,
                                                  BigDecimal minReward, BigDecimal maxReward, float zoom,
                                                  MoneyFormatter moneyFormatter, OnPinSelectListener onPinSelectListener) {
        // The title comes from getTotalTaskSuitesCount, not from the size of the task-suite list
        // stored below.
        super(data.getType(), mode, data.getLatitude(), data.getLongitude(),
                data.getTotalTaskSuitesCount(), formatReward(mode, minReward, maxReward, moneyFormatter),
                data.getHasActiveAssignments(),
                zoom, onPinSelectListener);

        // Stores the lists the balloon returns as they are, without copying them here.
        taskSuites = data.getTaskSuites();
        taskSuitesTail = data.getTaskSuitesTail();
    }

    /**
     * Returns a read-only view; a null list from the balloon would make unmodifiableList throw.
     */
    public List<BalloonTaskSuite> getTaskSuites() {
        return Collections.unmodifiableList(taskSuites);
    }

    public List<TaskSuiteMetaInfo> getTaskSuitesTail() {
        return Collections.unmodifiableList(taskSuitesTail);
    }

    @Override
    public TaskSuitePinAggregationIndivisible createPin(Context context, MapView mapView) {
        return new TaskSuitePinAggregationIndivisible(context, this);
    }
}
