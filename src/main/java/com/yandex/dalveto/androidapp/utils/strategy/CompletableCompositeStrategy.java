package com.yandex.dalveto.androidapp.utils.strategy;

import c.p;

import io.b.b_2;

public class CompletableCompositeStrategy extends CompositeStrategy<p, b_2> {
    /**
     * For each new key this builds a completable item of the given type, named by idFactory.
     */
    public CompletableCompositeStrategy(StrategyType type,
                                        c.e.a.b_2<? super String, String> idFactory) {
        super(new CompletableCompositeItemFactory(type, idFactory), StrategyKt.rxCompletable(), null);
    }
}
