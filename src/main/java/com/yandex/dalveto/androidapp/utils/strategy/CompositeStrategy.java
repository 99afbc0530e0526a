/*
 * Shares one counted strategy per request id among concurrent callers. handle looks up or creates
 * a CountedStrategy for the id and wraps the Rx value with subscribe and finally hooks taken from
 * the adapter. The entry is removed once that id's live subscription count drops back to zero. The
 * map is the only state shared across callers, so requests with the same id meet the same strategy
 * for as long as it stays live.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class CompositeStrategy<T, RxT> {
    /**
     * Called only when no entry exists for an id, to build a fresh item strategy for it.
     */
    private final Function1<String, Strategy<T, RxT>> requestStrategyBuilder;
    private final RxAdapter<T, RxT> rxAdapter;
    private final ConcurrentHashMap<String, CountedStrategy<T, RxT>> strategies;

    public final RxT handle(String id, RxT rxInstance) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(rxInstance, "rxInstance");
        ConcurrentMap<String, CountedStrategy<T, RxT>> concurrentMap = this.strategies;
        CountedStrategy countedStrategy = strategies.get(id);
        if (countedStrategy == null) {
            CountedStrategy strategy = new CountedStrategy(this.requestStrategyBuilder.invoke(id));
            // putIfAbsent settles the case where two threads both miss the get: the strategy
            // stored first wins, and the loser's freshly built one is dropped, so both callers use
            // the same instance.
            countedStrategy = concurrentMap.putIfAbsent(id, strategy);
            if (countedStrategy == null) {
                countedStrategy = strategy;
            }
        }
        // RemoveOnZero runs when this id's live subscriptions reach zero, so the next handle for
        // the id starts over with a newly built strategy.
        return (RxT) countedStrategy.handleWithCounter(rxInstance, new DoOnSubscribeReference(this.rxAdapter), new DoFinallyReference(this.rxAdapter), (Function0) new RemoveOnZero(id, this));
    }

    // Drops the shared strategy for an id once its last subscription has finished.
    private final class RemoveOnZero extends Lambda<Unit> implements Function0<Unit> {
        final String id;
        final CompositeStrategy owner;

        RemoveOnZero(String id, CompositeStrategy owner) {
            super(0);
            this.id = id;
            this.owner = owner;
        }

        @Override
        public Unit invoke() {
            removeStrategy();
            return Unit.INSTANCE;
        }

    public final void removeStrategy() {
        // Removes by key only, so it takes out whatever entry is currently stored for the id.
        this.owner.strategies.remove(this.id);
    }
    }

    private CompositeStrategy(Function1<? super String, ? extends Strategy<T, RxT>> requestStrategyBuilder, RxAdapter<T, RxT> rxAdapter) {
        this.requestStrategyBuilder = (Function1) requestStrategyBuilder;
        this.rxAdapter = rxAdapter;
        this.strategies = new ConcurrentHashMap();
    }

    public CompositeStrategy(Function1 requestStrategyBuilder, RxAdapter rxAdapter, DefaultConstructorMarker marker) {
        this(requestStrategyBuilder, rxAdapter);
    }
}
