package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.b_2;
import c.e.b.h;
import c.e.b.i;

/* package */ final class CompletableCompositeItemFactory extends i implements b_2<String,CompletableCompositeItem> {
    final b_2 idFactory;
    final StrategyType type;

    CompletableCompositeItemFactory(StrategyType type, b_2 idFactory) {
        super(1);
        this.idFactory = idFactory;
        this.type = type;
    }

    /**
     * Runs once for each id not yet in the map. Every item gets the same type and an id produced
     * by idFactory.
     */
    public final CompletableCompositeItem invoke(String it) {
        h.b(it, "it");
        return new CompletableCompositeItem(this.type, (String) this.idFactory.invoke(it));
    }
}
