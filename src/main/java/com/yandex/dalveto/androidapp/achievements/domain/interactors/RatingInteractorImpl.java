/*
 * Serves the rating by passing a fresh RatingChainContext to the chosen CachePolicy. The context
 * reads the rating from the worker manager's current worker as its cache, and from
 * workerManager.fetch() as its network. Failures are replaced with InteractorError values. Its
 * save does nothing and its emptiness test accepts every value, so NO_CACHE emits whatever
 * getWorker returns after the fetch, and DEFAULT calls the network only when the cache read emits
 * nothing.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class RatingInteractorImpl implements RatingInteractor {

    final WorkerManager workerManager;

    public RatingInteractorImpl(WorkerManager workerManager) {
        Intrinsics.checkNotNullParameter(workerManager, "workerManager");
        this.workerManager = workerManager;
    }

    @Override
    public Observable<Double> getRating(CachePolicy cachePolicy) {
        Intrinsics.checkNotNullParameter(cachePolicy, "cachePolicy");
        // A new context is made for each call. It keeps no state of its own beyond the outer
        // workerManager.
        return cachePolicy.buildChain(new RatingChainContext());
    }

    final class RatingChainContext implements ChainContext<Double, Double> {

        public RatingChainContext() {}

        @Override
        public Observable<Double> getFromCache() {
            // fromCallable defers getWorker until subscription, and subscribeOn runs it on the io
            // scheduler. Any error from getWorker or getRating is swapped for the
            // RATING_FETCH_FROM_CACHE observable.
            Observable<Double> subscribeOn = Observable.fromCallable(() -> workerManager.getWorker())
                    .map(it -> {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return it.getRating();
                    })
                    .onErrorResumeNext(InteractorError.RATING_FETCH_FROM_CACHE.wrapObservable())
                    .subscribeOn(Schedulers.io());
            Intrinsics.checkNotNullExpressionValue(subscribeOn, "Observable.fromCallable \u2026scribeOn(Schedulers.io())");
            return subscribeOn;
        }

        @Override
        public boolean isNotEmpty(Double value) {
            // This unboxes the value, so a null Double throws NullPointerException here.
            return isNotEmpty(value.doubleValue());
        }

        @Override
        public Completable save(Double value) {
            return save(value.doubleValue());
        }

        /**
         * The value is discarded and a completed Completable is returned, so in NO_CACHE the cache
         * read starts at once and the emitted rating comes from getWorker.
         */
        public Completable save(double value) {
            final Completable complete = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(complete, "Completable.complete()");
            return complete;
        }

        /**
         * There is no subscribeOn here, unlike getFromCache, so threading follows whatever fetch
         * uses.
         */
        public Single<Double> getFromNetwork() {
            Single<Double> onErrorResumeNext = workerManager.fetch()
                    .map(it -> {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return it.getRating();
                    })
                    .onErrorResumeNext(InteractorError.RATING_FETCH_FROM_SERVER.wrapSingle());
            Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "workerManager.fetch()\n  \u2026FROM_SERVER.wrapSingle())");
            return onErrorResumeNext;
        }

        /**
         * Because this always returns true, even 0.0 counts as a value. STALE_WHILE_REVALIDATE
         * therefore always emits the cached rating first, and DEFAULT's takeWhile never cuts the
         * cache stream short.
         */
        public boolean isNotEmpty(double value) {
            return true;
        }
    }
}
