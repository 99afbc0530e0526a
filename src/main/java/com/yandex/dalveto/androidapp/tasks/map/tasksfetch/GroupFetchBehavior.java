/*
 * Fetches map balloons and task suite pools for a fixed collection of pool ids, the set-limited
 * counterpart of AllPoolsFetchBehavior. The ids passed to the constructor are used by both
 * methods, so balloons and pools always refer to the same set.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloonApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * Fetch behavior for a given set of pools
 */
public class GroupFetchBehavior implements FetchBehavior {

    private final MapBalloonApiRequests mapBalloonApiRequests;

    private final TaskSuitePoolAPIRequests taskSuitePoolAPIRequests;

    /**
     * Kept as the reference given to the constructor, so later changes to that collection show up
     * in later fetches.
     */
    private final Collection<Long> poolIds;

    public GroupFetchBehavior(MapBalloonApiRequests mapBalloonApiRequests, TaskSuitePoolAPIRequests taskSuitePoolAPIRequests, Collection<Long> poolIds) {
        this.mapBalloonApiRequests = mapBalloonApiRequests;
        this.taskSuitePoolAPIRequests = taskSuitePoolAPIRequests;
        this.poolIds = poolIds;
    }

    /**
     * Same viewport arguments as the all-pools version, with the pool ids passed first to limit
     * the balloons to this group.
     */
    @Override
    public Single<List<MapBalloon>> fetchBalloons(double sw_lat, double sw_lon, double ne_lat, double ne_lon, int zoom, float screenDensity) {
        return mapBalloonApiRequests.fetchRx(poolIds, sw_lat, sw_lon, ne_lat, ne_lon, zoom, screenDensity);
    }

    /**
     * Builds a stream over the ids and subscribes on the io scheduler, so the per-id fetchByIdRx
     * requests are not started on the caller's thread, then gathers the results into one Single
     * list.
     */
    @Override
    public Single<List<TaskSuitePool>> fetchPools() {
        return Observable.a(poolIds)
                .subscribeOn(Schedulers.io())
                .e(taskSuitePoolAPIRequests::fetchByIdRx)
                .l();
    }
}
