package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.a_2;
import c.e.a.b_2;
import c.e.a.c_2;
import c.e.b.h;
import c.e.b.i;
import c.p;

import java.util.concurrent.atomic.AtomicInteger;

/* package */ final class CountedStrategy<T, RxT> {
    private AtomicInteger counter;
    private final Strategy<T, RxT> strategy;

    public CountedStrategy(Strategy<T, RxT> strategy) {
        h.b(strategy, "strategy");
        this.strategy = strategy;
        // Starts at zero, rises on each subscription and falls in the doFinally callback.
        this.counter = new AtomicInteger(0);
    }

    // Counts active subscriptions and notifies the listener when the last one is gone.
    public final RxT handleWithCounter(RxT rxInstance,
            c_2<? super RxT, ? super b_2<? super io.b.b.c_2, p>, ? extends RxT> doOnSubscribe,
            c_2<? super RxT, ? super a_2<p>, ? extends RxT> doFinally,
            a_2<p> onZeroSubscriptionsLeftListener) {
        h.b(rxInstance, "rxInstance");
        h.b(doOnSubscribe, "doOnSubscribe");
        h.b(doFinally, "doFinally");
        h.b(onZeroSubscriptionsLeftListener, "onZeroSubscriptionsLeftListener");
        // The counting hooks wrap the source first, and the strategy's own hooks wrap that.
        // Example: two subscribers take the counter to 2; the first ending leaves 1, and the
        // second leaves 0 and fires the listener.
        return strategy.handle(doFinally.invoke(doOnSubscribe.invoke(rxInstance, (b_2<? super io.b.b.c_2, p>) new SubscribeCounter(this)),
                        (a_2<p>) new UnsubscribeCounter(this, onZeroSubscriptionsLeftListener)));
    }

    private final class SubscribeCounter extends i implements b_2 {
        final CountedStrategy owner;

        SubscribeCounter(CountedStrategy owner) {
            super(1);
            this.owner = owner;
        }

        @Override
        public Object invoke(Object v1) {
            invoke((io.b.b.c_2) v1);
            return p.a;
        }

    public final void invoke(io.b.b.c_2 it) {
        h.b(it, "it");
        this.owner.counter.incrementAndGet();
    }
    }

    private final class UnsubscribeCounter extends i implements a_2 {
        final a_2 onZeroSubscriptionsLeftListener;
        final CountedStrategy owner;

        UnsubscribeCounter(CountedStrategy owner, a_2 onZeroSubscriptionsLeftListener) {
            super(0);
            this.owner = owner;
            this.onZeroSubscriptionsLeftListener = onZeroSubscriptionsLeftListener;
        }

        @Override
        public Object invoke() {
            countDown();
            return p.a;
        }

    public final void countDown() {
        // Only the exact step down to zero fires the listener, not every decrement.
        if (this.owner.counter.decrementAndGet() == 0) {
            this.onZeroSubscriptionsLeftListener.invoke();
        }
    }
    }
}
