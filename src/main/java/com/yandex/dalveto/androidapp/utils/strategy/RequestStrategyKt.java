package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.b.h;

import io.b.aa;
import io.b.b_2;
import io.b.l;

/**
 * Each Rx type gets a pair of overloads. The composite one routes by id to a per-id strategy, and
 * the plain one passes the value straight to a single strategy.
 */
public final class RequestStrategyKt {
    public static final <T> aa<T> withStrategy(aa<T> receiver, CompositeStrategy<T, aa<T>> strategy, String id) {
        h.b(receiver, "$receiver");
        h.b(strategy, "strategy");
        h.b(id, "id");
        return strategy.handle(id, receiver);
    }

    public static final <T> aa<T> withStrategy(aa<T> receiver, Strategy<T, aa<T>> strategy) {
        h.b(receiver, "$receiver");
        h.b(strategy, "strategy");
        return strategy.handle(receiver);
    }

    public static final <T> b_2 withStrategy(b_2 receiver, CompositeStrategy<T, b_2> strategy, String id) {
        h.b(receiver, "$receiver");
        h.b(strategy, "strategy");
        h.b(id, "id");
        return strategy.handle(id, receiver);
    }

    public static final <T> b_2 withStrategy(b_2 receiver, Strategy<T, b_2> strategy) {
        h.b(receiver, "$receiver");
        h.b(strategy, "strategy");
        return strategy.handle(receiver);
    }

    public static final <T> l<T> withStrategy(l<T> receiver, CompositeStrategy<T, l<T>> strategy, String id) {
        h.b(receiver, "$receiver");
        h.b(strategy, "strategy");
        h.b(id, "id");
        return strategy.handle(id, receiver);
    }

    public static final <T> l<T> withStrategy(l<T> receiver, Strategy<T, l<T>> strategy) {
        h.b(receiver, "$receiver");
        h.b(strategy, "strategy");
        return strategy.handle(receiver);
    }
}
