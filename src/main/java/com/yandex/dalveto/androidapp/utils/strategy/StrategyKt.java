package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.a_2;
import c.e.a.c_2;
import c.e.b.m;
import c.p;

import io.b.aa;
import io.b.b_2;
import io.b.l;
import io.b.s;

/**
 * Each factory returns an RxAdapter that maps the hooks doFinally, doOnEvent and doOnSubscribe
 * onto one result type and turns an s source into it with toRxT.
 */
public final class StrategyKt {
    public static final <T> RxAdapter<T, b_2> rxCompletable() {
        return new RxAdapter<T, b_2>() {
            @Override
            public b_2 doFinally(b_2 x, a_2<p> action) {
                return x.c(new ActionAdapter(action));
            }

            @Override
            public b_2 doOnEvent(b_2 x, c_2<? super T, ? super Throwable, p> action) {
                // The action always gets null as its value argument here, so it must accept a null
                // first argument.
                return x.b(new CompletableErrorConsumer<T>(action));
            }

            @Override
            public b_2 doOnSubscribe(b_2 x, c.e.a.b_2<? super io.b.b.c_2, p> onSubscribe) {
                return x.c(new ConsumerAdapter<io.b.b.c_2>(onSubscribe));
            }

            @Override
            public b_2 toRxT(s<T> x) {
                return x.i();
            }
        };
    }

    public static final <T> RxAdapter<T, l<T>> rxMaybe() {
        return new RxAdapter<T, l<T>>() {
            @Override
            public l<T> doFinally(l<T> x, a_2<p> action) {
                return x.a(new ActionAdapter(action));
            }

            @Override
            public l<T> doOnEvent(l<T> x, c_2<? super T, ? super Throwable, p> action) {
                return x.a(new BiConsumerAdapter<T, Throwable>(action));
            }

            @Override
            public l<T> doOnSubscribe(l<T> x, c.e.a.b_2<? super io.b.b.c_2, p> onSubscribe) {
                return x.b(new ConsumerAdapter<io.b.b.c_2>(onSubscribe));
            }

            @Override
            public l<T> toRxT(s<T> x) {
                return x.g();
            }
        };
    }

    public static final <T> RxAdapter<T, aa<T>> rxSingle() {
        return new RxAdapter<T, aa<T>>() {
            @Override
            public aa<T> doFinally(aa<T> x, a_2<p> action) {
                return x.a(new ActionAdapter(action));
            }

            @Override
            public aa<T> doOnEvent(aa<T> x, c_2<? super T, ? super Throwable, p> action) {
                return x.a(new BiConsumerAdapter<T, Throwable>(action));
            }

            @Override
            public aa<T> doOnSubscribe(aa<T> x, c.e.a.b_2<? super io.b.b.c_2, p> onSubscribe) {
                return x.a(new ConsumerAdapter<io.b.b.c_2>(onSubscribe));
            }

            @Override
            public aa<T> toRxT(s<T> x) {
                // The upstream error is captured and rethrown from the completion action
                m.a_2<Throwable> error = new m.a_2<>();
                // A new holder is made on every call, so separate conversions never share a
                // captured error. The capturing consumer must stay ahead of ErrorRethrowAction in
                // the chain, because that action reads what the consumer stored.
                return x.a(new ErrorCapturingConsumer(error)).g().g()
                        .b(new ErrorRethrowAction(error)).f();
            }
        };
    }
}
