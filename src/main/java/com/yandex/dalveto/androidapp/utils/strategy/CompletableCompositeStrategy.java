/*
 * Composite over Completable requests that creates one item strategy of the given type per key,
 * names each item through idFactory, and uses the Completable Rx adapter.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.Unit;

import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;

public class CompletableCompositeStrategy extends CompositeStrategy<Unit, Completable> {
    public CompletableCompositeStrategy(StrategyType type,
                                        Function1<? super String, String> idFactory) {
        super(new CompletableCompositeItemFactory(type, idFactory), StrategyKt.rxCompletable(), null);
    }
}
