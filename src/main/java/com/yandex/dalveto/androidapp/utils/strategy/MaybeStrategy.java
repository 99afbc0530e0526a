package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.b.e_2;

import io.b.l;

/**
 * Fixes the adapter to rxMaybe, so subclasses only pick the type and id.
 */
public abstract class MaybeStrategy<T> extends Strategy<T, l<T>> {
    private MaybeStrategy(StrategyType type, String id) {
        super(StrategyKt.rxMaybe(), type, id, null);
    }

    public MaybeStrategy(StrategyType type, String id, e_2 marker) {
        this(type, id);
    }
}
