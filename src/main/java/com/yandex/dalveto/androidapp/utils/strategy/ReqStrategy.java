/*
 * Base for request strategies: subclasses wrap a request in handle, and reportStatus logs each
 * status change at debug level through Timber under the strategy id.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public abstract class ReqStrategy<RxT> {
    private final String id;

    public abstract RxT handle(RxT requestSingle);

    public ReqStrategy(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.id = id;
    }

    protected final void reportStatus(String status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        // With id "x" and status "kept", this logs "StrategyEvent: x - kept".
        Timber.d("StrategyEvent: %s - %s", this.id, status);
    }
}
