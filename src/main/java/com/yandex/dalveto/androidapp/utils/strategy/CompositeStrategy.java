package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.a_2;
import c.e.a.b_2;
import c.e.b.e_2;
import c.e.b.h;
import c.e.b.i;
import c.p;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Holds one counted strategy per id while that id has live subscriptions, so calls with the same
 * id share request state.
 */
public abstract class CompositeStrategy<T, RxT> {
    private final b_2<String, Strategy<T, RxT>> requestStrategyBuilder;
    private final RxAdapter<T, RxT> rxAdapter;
    private final ConcurrentHashMap<String, CountedStrategy<T, RxT>> strategies;

    public final RxT handle(String id, RxT rxInstance) {
        h.b(id, "id");
        h.b(rxInstance, "rxInstance");
        ConcurrentMap<String, CountedStrategy<T, RxT>> concurrentMap = this.strategies;
        CountedStrategy countedStrategy = strategies.get(id);
        // If another thread stores an entry first, putIfAbsent returns it and it is used instead.
        // The strategy built here is then dropped, so the builder can run more than once for one
        // id.
        if (countedStrategy == null) {
            CountedStrategy strategy = new CountedStrategy(this.requestStrategyBuilder.invoke(id));
            countedStrategy = (CountedStrategy) concurrentMap.putIfAbsent(id, strategy);
            if (countedStrategy == null) {
                countedStrategy = strategy;
            }
        }
        // When the count reaches zero, the id-bound listener removes the map entry, so a later
        // call with the same id builds a fresh strategy.
        return (RxT) ((CountedStrategy) countedStrategy).handleWithCounter(rxInstance, new DoOnSubscribeReference(this.rxAdapter), new DoFinallyReference(this.rxAdapter), (a_2) new RemoveOnZero(id, this));
    }

    // Drops the shared strategy for an id once its last subscription has finished.
    private final class RemoveOnZero extends i implements a_2<p> {
        final String id;
        final CompositeStrategy owner;

        RemoveOnZero(String id, CompositeStrategy owner) {
            super(0);
            this.id = id;
            this.owner = owner;
        }

        @Override
        public p invoke() {
            removeStrategy();
            return p.a;
        }

    public final void removeStrategy() {
        this.owner.strategies.remove(this.id);
    }
    }

    private CompositeStrategy(b_2<? super String, ? extends Strategy<T, RxT>> requestStrategyBuilder, RxAdapter<T, RxT> rxAdapter) {
        this.requestStrategyBuilder = (b_2) requestStrategyBuilder;
        this.rxAdapter = rxAdapter;
        this.strategies = new ConcurrentHashMap();
    }

    public CompositeStrategy(b_2 requestStrategyBuilder, RxAdapter rxAdapter, e_2 marker) {
        this(requestStrategyBuilder, rxAdapter);
    }
}
