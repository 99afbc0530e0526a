/*
 * Pin data for an aggregation balloon. It takes the position, count and active-assignment flag
 * from the balloon, formats the reward for the display mode and keeps the zoom at which the
 * cluster splits, which its pin reads on tap.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.map.balloon.MapAggregationBalloon;
import com.yandex.dalveto.androidapp.tasks.map.MapView;
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import java.math.BigDecimal;

public class TaskSuitePinAggregationData extends TaskSuitePinData {
    private final double splittingZoom;

    public TaskSuitePinAggregationData(MapAggregationBalloon data, TaskSuitePinDisplayMode mode,
                                       BigDecimal minReward, BigDecimal maxReward, float zoom,
                                       MoneyFormatter moneyFormatter, OnPinSelectListener onPinSelectListener) {
        // Uses the count-taking constructor, so the title is the balloon's count, rounded down to
        // hundreds with a plus sign above 99.
        super(data.getType(), mode, data.getLatitude(), data.getLongitude(), data.getCount(),
                formatReward(mode, minReward, maxReward, moneyFormatter),
                data.getHasActiveAssignments(),
                zoom, onPinSelectListener);
        splittingZoom = data.getSplittingZoom();
    }

    @Override
    public TaskSuitePinAggregation createPin(Context context, MapView mapView) {
        return new TaskSuitePinAggregation(context, mapView, this);
    }

    public double getSplittingZoom() {
        return splittingZoom;
    }
}
