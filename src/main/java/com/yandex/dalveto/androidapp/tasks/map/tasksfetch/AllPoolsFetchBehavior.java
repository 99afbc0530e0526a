/*
 * Fetches map balloons and task suite pools with no filter by pool, passing each call straight to
 * the matching API request object. Both methods return RxJava Singles built by those request
 * objects, so nothing runs here until a caller subscribes, apart from the debug log in fetchPools.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloonApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;

import timber.log.Timber;

import io.reactivex.Single;

import java.util.List;

/**
 * Fetch behavior for all pools
 */
public class AllPoolsFetchBehavior implements FetchBehavior {
    /**
     * Source of balloons for the visible map rectangle.
     */
    private final MapBalloonApiRequests mapBalloonApiRequests;
    /**
     * Source of the pool list.
     */
    private final TaskSuitePoolAPIRequests taskSuitePoolAPIRequests;

    public AllPoolsFetchBehavior(MapBalloonApiRequests mapBalloonApiRequests, TaskSuitePoolAPIRequests taskSuitePoolAPIRequests) {
        this.mapBalloonApiRequests = mapBalloonApiRequests;
        this.taskSuitePoolAPIRequests = taskSuitePoolAPIRequests;
    }

    /**
     * Forwards the viewport corners, zoom and screen density unchanged, with no pool ids, so
     * balloons come from every pool.
     */
    @Override
    public Single<List<MapBalloon>> fetchBalloons(double sw_lat, double sw_lon, double ne_lat, double ne_lon, int zoom, float screenDensity) {
        return mapBalloonApiRequests.fetchRx(sw_lat, sw_lon, ne_lat, ne_lon, zoom, screenDensity);
    }

    /**
     * The log line is written when this method is called, not when the returned Single is
     * subscribed.
     */
    @Override
    public Single<List<TaskSuitePool>> fetchPools() {
        Timber.d("fetch pools");
        return taskSuitePoolAPIRequests.fetch();
    }
}
