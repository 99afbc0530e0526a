package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.b_2;
import c.e.b.h;
import c.e.b.i;

/* package */ final class MaybeCompositeItemFactory<T> extends i implements b_2<String,MaybeCompositeItem<T>> {
    final b_2 idFactory;
    final StrategyType type;

    MaybeCompositeItemFactory(StrategyType type, b_2 idFactory) {
        super(1);
        this.idFactory = idFactory;
        this.type = type;
    }

    /**
     * Runs for each id not yet in the map. All items share one type, and their ids come from
     * idFactory.
     */
    public final MaybeCompositeItem<T> invoke(String it) {
        h.b(it, "it");
        return new MaybeCompositeItem(this.type, (String) this.idFactory.invoke(it));
    }
}
