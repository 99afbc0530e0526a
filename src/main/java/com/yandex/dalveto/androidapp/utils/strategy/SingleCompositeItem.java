/*
 * A Single-based strategy for one composite key, built from the given type and id.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

final class SingleCompositeItem<T> extends SingleStrategy<T> {
    public SingleCompositeItem(StrategyType type, String id) {
        super(type, id, null);
    }
}
