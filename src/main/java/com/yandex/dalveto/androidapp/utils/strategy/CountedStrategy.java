/*
 * Wraps one strategy with a counter of live subscriptions. handleWithCounter attaches a subscribe
 * hook that increments the counter and a finally hook that decrements it, then hands the wrapped
 * value to the strategy. When the count returns to zero, the supplied listener runs;
 * CompositeStrategy uses this to drop its map entry.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;

/* package */ final class CountedStrategy<T, RxT> {
    /**
     * Starts at 0. For example, two subscriptions raise it to 2, and one finishing leaves 1, so
     * the listener is not called.
     */
    private AtomicInteger counter;
    private final Strategy<T, RxT> strategy;

    public CountedStrategy(Strategy<T, RxT> strategy) {
        Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        this.strategy = strategy;
        this.counter = new AtomicInteger(0);
    }

    // Counts active subscriptions and notifies the listener when the last one is gone.
    public final RxT handleWithCounter(RxT rxInstance,
            Function2<? super RxT, ? super Function1<? super Disposable, Unit>, ? extends RxT> doOnSubscribe,
            Function2<? super RxT, ? super Function0<Unit>, ? extends RxT> doFinally,
            Function0<Unit> onZeroSubscriptionsLeftListener) {
        Intrinsics.checkParameterIsNotNull(rxInstance, "rxInstance");
        Intrinsics.checkParameterIsNotNull(doOnSubscribe, "doOnSubscribe");
        Intrinsics.checkParameterIsNotNull(doFinally, "doFinally");
        Intrinsics.checkParameterIsNotNull(onZeroSubscriptionsLeftListener, "onZeroSubscriptionsLeftListener");
        // The counting hooks are attached before the value reaches strategy.handle, so the
        // strategy receives a value that is already counted; doOnSubscribe is applied first and
        // doFinally wraps the result.
        return strategy.handle(doFinally.invoke(doOnSubscribe.invoke(rxInstance, (Function1<? super Disposable, Unit>) new SubscribeCounter(this)),
                        (Function0<Unit>) new UnsubscribeCounter(this, onZeroSubscriptionsLeftListener)));
    }

    private final class SubscribeCounter extends Lambda implements Function1 {
        final CountedStrategy owner;

        SubscribeCounter(CountedStrategy owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public Object invoke(Object v1) {
            invoke((Disposable) v1);
            return Unit.INSTANCE;
        }

    public final void invoke(Disposable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Increments atomically, so subscriptions arriving on several threads are each counted
        // once.
        this.owner.counter.incrementAndGet();
    }
    }

    private final class UnsubscribeCounter extends Lambda implements Function0 {
        final Function0 onZeroSubscriptionsLeftListener;
        final CountedStrategy owner;

        UnsubscribeCounter(CountedStrategy owner, Function0 onZeroSubscriptionsLeftListener) {
            super(0);
            this.owner = owner;
            this.onZeroSubscriptionsLeftListener = onZeroSubscriptionsLeftListener;
        }

        @Override
        public Object invoke() {
            countDown();
            return Unit.INSTANCE;
        }

    public final void countDown() {
        // decrementAndGet makes the check atomic: when two terminations race from 2, only the one
        // that takes the count from 1 to 0 fires the listener. A later subscribe raises the count
        // again from 0.
        if (this.owner.counter.decrementAndGet() == 0) {
            this.onZeroSubscriptionsLeftListener.invoke();
        }
    }
    }
}
