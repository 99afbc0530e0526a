package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.b_2;

import io.b.l;

public class MaybeCompositeStrategy<T> extends CompositeStrategy<T, l<T>> {
    /**
     * Uses the rxMaybe adapter and builds one item per new key.
     */
    public MaybeCompositeStrategy(StrategyType type, b_2<? super String, String> idFactory) {
        super(new MaybeCompositeItemFactory<T>(type, idFactory), StrategyKt.rxMaybe(), null);
    }
}
