/*
 * Wraps a request of reactive type RxT in the handling chosen by a StrategyType. Construction
 * turns an adapter, type and id into one ReqStrategy, and each handle call delegates to it.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public abstract class Strategy<T, RxT> {

    private final ReqStrategy<RxT> requestStrategy;

    private Strategy(ReqStrategy<RxT> requestStrategy) {
        this.requestStrategy = requestStrategy;
    }

    private Strategy(RxAdapter<T, RxT> rxAdapter, StrategyType strategyType, String id) {
        this(createRequestStrategy(rxAdapter, strategyType, id));
    }

    @SuppressWarnings("unchecked")
    public Strategy(RxAdapter rxAdapter, StrategyType strategyType, String id, DefaultConstructorMarker marker) {
        this((RxAdapter<T, RxT>) rxAdapter, strategyType, id);
    }

    public final RxT handle(RxT rxInstance) {
        return requestStrategy.handle(rxInstance);
    }

    private static <T, RxT> ReqStrategy<RxT> createRequestStrategy(
            RxAdapter<T, RxT> adapter,
            StrategyType type,
            String id) {
        // Adapter methods are passed as method references, so each request strategy gets only the
        // hooks it uses: SHARE takes toRxT and doOnEvent, while REPLACE and KEEP take
        // doOnSubscribe.
        switch (type) {
            case REPLACE:
                return new ReplaceStrategy<>(adapter::doOnSubscribe, adapter::doFinally, id);
            case SHARE:
                return new ShareStrategy<T, RxT>(adapter::toRxT, adapter::doOnEvent, adapter::doFinally, id);
            case KEEP:
                return new KeepStrategy<>(adapter::doOnSubscribe, adapter::doFinally, id);
            // Reached only for a StrategyType constant not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
