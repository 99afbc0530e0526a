/*
 * Provides the single shared strategy for map task fetches that yield MapFetchResult, configured
 * with type REPLACE and the id "fetch_map_tasks".
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapFetchResult;

public final class FetchMapTasksStrategy extends SingleStrategy<MapFetchResult> {
    public static final FetchMapTasksStrategy INSTANCE = new FetchMapTasksStrategy();

    private FetchMapTasksStrategy() {
        super(StrategyType.REPLACE, "fetch_map_tasks", null);
    }
}
