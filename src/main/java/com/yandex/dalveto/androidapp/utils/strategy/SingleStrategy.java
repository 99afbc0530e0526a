package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.b.e_2;

import io.b.aa;

public abstract class SingleStrategy<T> extends Strategy<T, aa<T>> {
    private SingleStrategy(StrategyType type, String id) {
        // Binds the rxSingle adapter, so RxT is always aa<T>.
        super(StrategyKt.rxSingle(), type, id, null);
    }

    public SingleStrategy(StrategyType type, String id, e_2 marker) {
        this(type, id);
    }
}
