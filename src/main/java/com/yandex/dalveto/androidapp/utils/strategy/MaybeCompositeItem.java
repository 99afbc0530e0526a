/*
 * Maybe strategy that a composite factory builds per key, forwarding its type and derived id
 * unchanged.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

/* package */ final class MaybeCompositeItem<T> extends MaybeStrategy<T> {
    public MaybeCompositeItem(StrategyType type, String strategyId) {
        super(type, strategyId, null);
    }
}
