/*
 * Singleton strategy for Worker results that uses the SHARE type, the fixed key fetch_worker and
 * null as its third argument.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import com.yandex.dalveto.androidapp.resources.Worker;

public final class WorkerFetchStrategy extends SingleStrategy<Worker> {
    public static final WorkerFetchStrategy INSTANCE = new WorkerFetchStrategy();

    private WorkerFetchStrategy() {
        super(StrategyType.SHARE, "fetch_worker", null);
    }
}
