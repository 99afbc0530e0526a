/*
 * Provides the single shared Completable strategy for fetching list tasks, with type KEEP and the
 * id "fetch_list_tasks".
 */
package com.yandex.dalveto.androidapp.utils.strategy;

public final class FetchListTasksStrategy extends CompletableStrategy {
    public static final FetchListTasksStrategy INSTANCE = new FetchListTasksStrategy();

    private FetchListTasksStrategy() {
        super(StrategyType.KEEP, "fetch_list_tasks", null);
    }
}
