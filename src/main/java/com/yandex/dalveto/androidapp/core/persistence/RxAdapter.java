/*
 * Turns a DataSourceInvalidationTracker into Rx streams that carry no data, only signals. On
 * subscribe, each stream registers a fresh observer for the named sources and emits one
 * placeholder item. It emits another whenever the tracker reports any of those sources
 * invalidated, so a subscriber can re-read on each item. A Cancellable removes that observer from
 * the same tracker on dispose or cancel. The Observable and Flowable paths mirror each other.
 */
package com.yandex.dalveto.androidapp.core.persistence;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class RxAdapter {
    public static final RxAdapter INSTANCE = new RxAdapter();
    // Placeholder item emitted on subscription and on every invalidation.
    static final Object NOTHING = new Object();

    private RxAdapter() {
    }

    public static final Observable<Object> createObservable(DataSourceInvalidationTracker tracker, String... sources) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(sources, "sources");
        // create defers all work, so nothing is registered with the tracker until a subscriber
        // arrives, and each subscriber gets its own observer.
        Observable<Object> observable = Observable.create(new InvalidationObservableOnSubscribe(sources, tracker));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create { emit\u2026onNext(NOTHING)\n        }");
        return observable;
    }

    // The names below are the forms the callers use for createObservable.

    public static Observable<Object> observe(DataSourceInvalidationTracker tracker, String... sources) {
        return createObservable(tracker, sources);
    }

    public static Observable<Object> observeChanges(DataSourceInvalidationTracker tracker, String... sources) {
        return createObservable(tracker, sources);
    }

    public static Observable<Object> observeTable(DataSourceInvalidationTracker tracker, String... sources) {
        return createObservable(tracker, sources);
    }

    public static final Flowable<Object> createFlowable(DataSourceInvalidationTracker tracker, String... sources) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(sources, "sources");
        // With LATEST, signals a slow consumer has not requested collapse into the newest one;
        // since every item is NOTHING, five quick invalidations leave at most one pending item,
        // which still triggers one re-read.
        Flowable<Object> flowable = Flowable.create(new InvalidationFlowableOnSubscribe(sources, tracker), BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(flowable, "Flowable.create({ emitte\u2026kpressureStrategy.LATEST)");
        return flowable;
    }

    /**
     * Subscribe logic for createFlowable; keeps the sources and tracker so each subscription can
     * build and register its own observer.
     */
    static final class InvalidationFlowableOnSubscribe<T> implements FlowableOnSubscribe<Object> {
        final String[] sources;
        final DataSourceInvalidationTracker tracker;

        InvalidationFlowableOnSubscribe(String[] sources, DataSourceInvalidationTracker tracker) {
            this.sources = sources;
            this.tracker = tracker;
        }

        public final void subscribe(FlowableEmitter<Object> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            final FlowableEmitterObserver observer = new FlowableEmitterObserver(this, emitter, this.sources);
            // Registration is skipped if the subscriber cancelled before this ran, so no observer
            // is added that no cancel would later remove.
            if (!emitter.isCancelled()) {
                this.tracker.addObserver(observer);
                // Ties removal to cancellation of this emitter, so the tracker stops holding the
                // observer once downstream is gone.
                emitter.setCancellable(new FlowableObserverCancellable(this, observer));
            }
            // The first item lets the subscriber read current data at once; because the observer
            // is already registered, any change from here on also yields an item.
            emitter.onNext(RxAdapter.NOTHING);
        }
    }

    /**
     * Subscribe logic for createObservable, the counterpart of InvalidationFlowableOnSubscribe.
     */
    static final class InvalidationObservableOnSubscribe<T> implements ObservableOnSubscribe<Object> {
        final String[] sources;
        final DataSourceInvalidationTracker tracker;

        InvalidationObservableOnSubscribe(String[] sources, DataSourceInvalidationTracker tracker) {
            this.sources = sources;
            this.tracker = tracker;
        }

        public final void subscribe(ObservableEmitter<Object> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            final ObservableEmitterObserver observer = new ObservableEmitterObserver(this, emitter, this.sources);
            // An already disposed subscriber gets no observer registered, which avoids an entry
            // that nothing would remove.
            if (!emitter.isDisposed()) {
                this.tracker.addObserver(observer);
                emitter.setCancellable(new ObservableObserverCancellable(this, observer));
            }
            emitter.onNext(RxAdapter.NOTHING);
        }
    }

    /**
     * Bridges tracker callbacks to one Flowable emitter for a single subscription.
     */
    public static final class FlowableEmitterObserver extends DataSourceInvalidationTracker.Observer {
        final InvalidationFlowableOnSubscribe source;
        final FlowableEmitter<Object> emitter;

        FlowableEmitterObserver(InvalidationFlowableOnSubscribe source, FlowableEmitter<Object> emitter, String[] observedObjects) {
            super(observedObjects);
            this.source = source;
            this.emitter = emitter;
        }

        @Override
        public void onInvalidated(Set<String> invalidatedObjects) {
            Intrinsics.checkNotNullParameter(invalidatedObjects, "invalidatedObjects");
            // Which objects changed is ignored; each callback becomes exactly one NOTHING item,
            // which LATEST may merge with others.
            this.emitter.onNext(RxAdapter.NOTHING);
        }
    }

    public static final class FlowableObserverCancellable implements Cancellable {
        final InvalidationFlowableOnSubscribe source;
        final FlowableEmitterObserver observer;

        FlowableObserverCancellable(InvalidationFlowableOnSubscribe source, FlowableEmitterObserver observer) {
            this.source = source;
            this.observer = observer;
        }

        @Override
        public final void cancel() {
            // Goes through source.tracker so removal targets the tracker the observer was added
            // to, passing the same observer instance that was registered.
            this.source.tracker.removeObserver(this.observer);
        }
    }

    public static final class ObservableEmitterObserver extends DataSourceInvalidationTracker.Observer {
        final InvalidationObservableOnSubscribe source;
        final ObservableEmitter<Object> emitter;

        ObservableEmitterObserver(InvalidationObservableOnSubscribe source, ObservableEmitter<Object> emitter, String[] observedObjects) {
            super(observedObjects);
            this.source = source;
            this.emitter = emitter;
        }

        @Override
        public void onInvalidated(Set<String> invalidatedObjects) {
            Intrinsics.checkNotNullParameter(invalidatedObjects, "invalidatedObjects");
            // Every callback yields one item with no backpressure handling, so each invalidation
            // reaches the subscriber.
            this.emitter.onNext(RxAdapter.NOTHING);
        }
    }

    public final static class ObservableObserverCancellable implements Cancellable {
        final InvalidationObservableOnSubscribe source;
        final ObservableEmitterObserver observer;

        ObservableObserverCancellable(InvalidationObservableOnSubscribe source, ObservableEmitterObserver observer) {
            this.source = source;
            this.observer = observer;
        }

        @Override
        public final void cancel() {
            // Passes the same observer instance that addObserver received, since trackers such as
            // PrefsDataSourceInvalidationTracker look it up by identity.
            this.source.tracker.removeObserver(this.observer);
        }
    }

}
