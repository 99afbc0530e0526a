/*
 * Extension-style helpers that route a Single, Completable or Maybe through a strategy. The
 * two-argument forms call Strategy.handle directly. The three-argument forms go through
 * CompositeStrategy.handle with an id, so calls that share an id share one counted item strategy.
 * Each overload rejects null arguments and returns a value of the same Rx type.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class RequestStrategyKt {
    public static final <T> Single<T> withStrategy(Single<T> receiver, CompositeStrategy<T, Single<T>> strategy, String id) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Callers must subscribe to the returned value, not to receiver, for the strategy's hooks
        // to take effect.
        return strategy.handle(id, receiver);
    }

    public static final <T> Single<T> withStrategy(Single<T> receiver, Strategy<T, Single<T>> strategy) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        // No id is involved, so every caller shares the one strategy instance and its state.
        return strategy.handle(receiver);
    }

    /**
     * T does not appear in a Completable; it only has to match the strategy's result type, which
     * is Unit for CompletableCompositeStrategy.
     */
    public static final <T> Completable withStrategy(Completable receiver, CompositeStrategy<T, Completable> strategy, String id) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        Intrinsics.checkParameterIsNotNull(id, "id");
        return strategy.handle(id, receiver);
    }

    /**
     * As with the composite form, T only has to match the strategy's result type.
     */
    public static final <T> Completable withStrategy(Completable receiver, Strategy<T, Completable> strategy) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        return strategy.handle(receiver);
    }

    public static final <T> Maybe<T> withStrategy(Maybe<T> receiver, CompositeStrategy<T, Maybe<T>> strategy, String id) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        Intrinsics.checkParameterIsNotNull(id, "id");
        // The id selects the item strategy, so two Maybe requests with different ids do not affect
        // each other.
        return strategy.handle(id, receiver);
    }

    public static final <T> Maybe<T> withStrategy(Maybe<T> receiver, Strategy<T, Maybe<T>> strategy) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        return strategy.handle(receiver);
    }
}
