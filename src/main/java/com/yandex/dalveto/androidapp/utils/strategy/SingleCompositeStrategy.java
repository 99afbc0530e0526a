package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.b_2;

import io.b.aa;

public class SingleCompositeStrategy<T> extends CompositeStrategy<T, aa<T>> {
    public SingleCompositeStrategy(StrategyType type, b_2<? super String, String> idFactory) {
        // Each key gets its own item with the shared type and an idFactory-built id.
        super((b_2) (b_2<String, SingleCompositeItem<T>>) it -> new SingleCompositeItem<T>(type, idFactory.invoke(it)),
                StrategyKt.rxSingle(), null);
    }
}
