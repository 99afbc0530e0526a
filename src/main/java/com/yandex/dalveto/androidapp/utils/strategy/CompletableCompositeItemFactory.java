/*
 * Builds a CompletableCompositeItem for one composite key: the key is passed through idFactory to
 * produce the strategy id, and the stored type is reused for every item built.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* package */ final class CompletableCompositeItemFactory extends Lambda<CompletableCompositeItem> implements Function1<String,CompletableCompositeItem> {
    final Function1 idFactory;
    final StrategyType type;

    CompletableCompositeItemFactory(StrategyType type, Function1 idFactory) {
        super(1);
        this.idFactory = idFactory;
        this.type = type;
    }

    public final CompletableCompositeItem invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The idFactory result is cast to String, so an idFactory that returns any other type
        // fails here with ClassCastException.
        return new CompletableCompositeItem(this.type, (String) this.idFactory.invoke(it));
    }
}
