/*
 * Builds RxAdapter instances for Completable, Maybe and Single. Each adapter adds finally, event
 * and subscribe hooks, and converts an Observable into its own type. Each hook wraps the Kotlin
 * callback in this package's small adapter classes and hands it to the matching RxJava operator.
 * Completable keeps no elements, while Maybe and Single keep only the first.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;

public final class StrategyKt {
    public static final <T> RxAdapter<T, Completable> rxCompletable() {
        return new RxAdapter<T, Completable>() {
            @Override
            public Completable doFinally(Completable x, Function0<Unit> action) {
                return x.doFinally(new ActionAdapter(action));
            }

            @Override
            public Completable doOnEvent(Completable x, Function2<? super T, ? super Throwable, Unit> action) {
                // Completable carries no value, so the callback gets null as its first argument,
                // plus the error, or null on normal completion.
                return x.doOnEvent(new CompletableErrorConsumer<T>(action));
            }

            @Override
            public Completable doOnSubscribe(Completable x, Function1<? super Disposable, Unit> onSubscribe) {
                return x.doOnSubscribe(new ConsumerAdapter<Disposable>(onSubscribe));
            }

            @Override
            public Completable toRxT(Observable<T> x) {
                // Only completion or error reaches the Completable, and all emitted items are
                // dropped.
                return x.ignoreElements();
            }
        };
    }

    public static final <T> RxAdapter<T, Maybe<T>> rxMaybe() {
        return new RxAdapter<T, Maybe<T>>() {
            @Override
            public Maybe<T> doFinally(Maybe<T> x, Function0<Unit> action) {
                return x.doFinally(new ActionAdapter(action));
            }

            @Override
            public Maybe<T> doOnEvent(Maybe<T> x, Function2<? super T, ? super Throwable, Unit> action) {
                return x.doOnEvent(new BiConsumerAdapter<T, Throwable>(action));
            }

            @Override
            public Maybe<T> doOnSubscribe(Maybe<T> x, Function1<? super Disposable, Unit> onSubscribe) {
                return x.doOnSubscribe(new ConsumerAdapter<Disposable>(onSubscribe));
            }

            @Override
            public Maybe<T> toRxT(Observable<T> x) {
                // An empty Observable completes the Maybe with no value, and after the first item
                // the rest of the source is disposed.
                return x.firstElement();
            }
        };
    }

    public static final <T> RxAdapter<T, Single<T>> rxSingle() {
        return new RxAdapter<T, Single<T>>() {
            @Override
            public Single<T> doFinally(Single<T> x, Function0<Unit> action) {
                return x.doFinally(new ActionAdapter(action));
            }

            @Override
            public Single<T> doOnEvent(Single<T> x, Function2<? super T, ? super Throwable, Unit> action) {
                return x.doOnEvent(new BiConsumerAdapter<T, Throwable>(action));
            }

            @Override
            public Single<T> doOnSubscribe(Single<T> x, Function1<? super Disposable, Unit> onSubscribe) {
                return x.doOnSubscribe(new ConsumerAdapter<Disposable>(onSubscribe));
            }

            @Override
            public Single<T> toRxT(Observable<T> x) {
                // The upstream error is captured and rethrown from the completion action
                Ref.ObjectRef<Throwable> error = new Ref.ObjectRef<>();
                // Example: the source fails with E, the error is stored, onErrorComplete turns the
                // failure into completion, and doOnComplete rethrows E, so the Single fails with
                // E. A first element succeeds without triggering doOnComplete. An empty source
                // completes with nothing stored, so the rethrow action raises its
                // uninitialized-property exception.
                return x.doOnError(new ErrorCapturingConsumer(error)).firstElement().onErrorComplete()
                        .doOnComplete(new ErrorRethrowAction(error)).toSingle();
            }
        };
    }
}
