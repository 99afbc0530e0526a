/*
 * Folds a list of leaf balloons into one aggregated balloon. Coordinates are summed to give an
 * arithmetic mean, the largest reward is kept, the active-assignment flags are ORed, and each
 * leaf's suite is collected. consume makes a fresh aggregator on each call, so these running
 * fields are never shared between clusters.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapAggregationBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapIndivisibleAggregationBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import decimal.DecimalConverter;

/**
 * Накапливает задания кластера и строит из них агрегированное задание.
 */
class MapLeafBalloonAggregator {

    private final List<BalloonTaskSuite> taskSuites = new ArrayList<>();

    private int count = 0;
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Holds the default until the first leaf replaces it, then the largest reward seen.
     */
    private BigDecimal reward = DecimalConverter.DEFAULT;
    private boolean hasActiveAssignment = false;


    public static MapBalloon consume(List<MapLeafBalloon> mapLeafBalloons, double splittingZoom) {
        final MapLeafBalloonAggregator aggregator = new MapLeafBalloonAggregator();
        for (MapLeafBalloon balloon : mapLeafBalloons) {
            aggregator.addLeaf(balloon);
        }
        return aggregator.aggregate(splittingZoom);
    }

    private void processHasActiveAssignment(MapLeafBalloon mapRTBalloon) {
        if (mapRTBalloon.getHasActiveAssignments()) {
            hasActiveAssignment = true;
        }
    }

    private void processReward(BigDecimal r) {
        // Once the field no longer holds the default, only a strictly larger reward replaces it.
        if (DecimalConverter.isDefault(reward) || reward.compareTo(r) < 0) {
            reward = r;
        }
    }

    /**
     * Добавляет задание в агрегат.
     */
    public void addLeaf(MapLeafBalloon leaf) {
        BalloonTaskSuite suite = leaf.getTaskSuite();
        latitude += leaf.getLatitude();
        longitude += leaf.getLongitude();
        taskSuites.add(suite);
        processHasActiveAssignment(leaf);
        processReward(suite.getReward());
        ++count;
    }

    /**
     * Строит задание в центре накопленных; без уровня разделения (NaN) оно неделимое.
     */
    public MapBalloon aggregate(double splittingZoom) {
        // count is the number of added leaves; for an empty list the double division gives NaN
        // coordinates.
        final double centerLat = latitude / count;
        final double centerLng = longitude / count;
        // NaN means the cluster never splits within the zoom range, so the indivisible balloon
        // carries the suites themselves; otherwise only the count and the zoom to split at are
        // passed.
        if (Double.isNaN(splittingZoom)) {
            return new MapIndivisibleAggregationBalloon(centerLat, centerLng, reward, reward, hasActiveAssignment, taskSuites, Collections.emptyList());
        } else {
            return new MapAggregationBalloon(centerLat, centerLng, reward, reward, hasActiveAssignment, count, splittingZoom);
        }
    }

}
