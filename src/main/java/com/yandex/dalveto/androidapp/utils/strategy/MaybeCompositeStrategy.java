/*
 * Composite over Maybe requests that creates one item strategy of the given type per key, names
 * each item through idFactory, and uses the Maybe Rx adapter.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;

import io.reactivex.Maybe;

public class MaybeCompositeStrategy<T> extends CompositeStrategy<T, Maybe<T>> {
    public MaybeCompositeStrategy(StrategyType type, Function1<? super String, String> idFactory) {
        super(new MaybeCompositeItemFactory<T>(type, idFactory), StrategyKt.rxMaybe(), null);
    }
}
