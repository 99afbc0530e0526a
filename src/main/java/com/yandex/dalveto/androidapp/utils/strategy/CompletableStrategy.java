package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.b.e_2;
import c.p;

import io.b.b_2;

/**
 * Fixes the adapter to rxCompletable, so subclasses only choose the type and id.
 */
public abstract class CompletableStrategy extends Strategy<p, b_2> {
    private CompletableStrategy(StrategyType type, String id) {
        super(StrategyKt.rxCompletable(), type, id, null);
    }

    public CompletableStrategy(StrategyType type, String id, e_2 marker) {
        this(type, id);
    }
}
