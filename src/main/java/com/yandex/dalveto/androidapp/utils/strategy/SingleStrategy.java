/*
 * Base for strategies whose requests are Single<T>; subclasses pass only a type and id.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Single;

public abstract class SingleStrategy<T> extends Strategy<T, Single<T>> {
    private SingleStrategy(StrategyType type, String id) {
        // Binds the rxSingle adapter, so RxT is always Single<T>.
        super(StrategyKt.rxSingle(), type, id, null);
    }

    /**
     * The marker argument is ignored and only separates this constructor from the private one.
     */
    public SingleStrategy(StrategyType type, String id, DefaultConstructorMarker marker) {
        this(type, id);
    }
}
