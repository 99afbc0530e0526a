/*
 * Lets map code fetch balloons and pools without knowing whether all pools or a chosen set of
 * pools is queried.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;

import io.reactivex.Single;

import java.util.List;

/**
 * Behavior to fetch balloons and pools on the map
 */
interface FetchBehavior {
    /**
     * The south-west and north-east corners bound the visible area; zoom and screenDensity go
     * along with them so the result can match the current map scale.
     */
    Single<List<MapBalloon>> fetchBalloons(double sw_lat, double sw_lon,
                                       double ne_lat, double ne_lon,
                                       int zoom,
                                       float screenDensity);

    /**
     * Pools whose balloons may appear on the map.
     */
    Single<List<TaskSuitePool>> fetchPools();
}
