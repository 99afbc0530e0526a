/*
 * Builds a composite of Single strategies in which idFactory maps each key string to the id of a
 * new SingleCompositeItem with the shared type.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

public class SingleCompositeStrategy<T> extends CompositeStrategy<T, Single<T>> {
    public SingleCompositeStrategy(StrategyType type, Function1<? super String, String> idFactory) {
        super((Function1) (Function1<String, SingleCompositeItem<T>>) it -> new SingleCompositeItem<T>(type, idFactory.invoke(it)),
                StrategyKt.rxSingle(), null);
    }
}
