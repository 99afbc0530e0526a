/*
 * Completable strategy that a composite factory builds per key, forwarding its type and derived id
 * unchanged.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

/* package */ final class CompletableCompositeItem extends CompletableStrategy {
    public CompletableCompositeItem(StrategyType type, String strategyId) {
        super(type, strategyId, null);
    }
}
