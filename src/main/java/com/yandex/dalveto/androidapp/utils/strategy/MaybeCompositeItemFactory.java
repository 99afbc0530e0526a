/*
 * Builds a MaybeCompositeItem for one composite key: the key is passed through idFactory to
 * produce the strategy id, and the stored type is reused for every item built.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* package */ final class MaybeCompositeItemFactory<T> extends Lambda<MaybeCompositeItem<T>> implements Function1<String,MaybeCompositeItem<T>> {
    final Function1 idFactory;
    final StrategyType type;

    MaybeCompositeItemFactory(StrategyType type, Function1 idFactory) {
        super(1);
        this.idFactory = idFactory;
        this.type = type;
    }

    public final MaybeCompositeItem<T> invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The idFactory result is cast to String, so an idFactory that returns any other type
        // fails here with ClassCastException.
        return new MaybeCompositeItem(this.type, (String) this.idFactory.invoke(it));
    }
}
