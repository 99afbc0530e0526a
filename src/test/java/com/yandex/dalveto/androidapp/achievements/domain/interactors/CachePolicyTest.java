/*
 * Runs three CachePolicy chains against an in-memory ChainContext whose cache is a BehaviorSubject
 * and whose network subscriptions are counted.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import org.junit.Test;

public class CachePolicyTest {

    /**
     * A stored list, as the repositories keep one: saving the network's list replaces it.
     */
    private static final class StoredList implements ChainContext<List<String>, List<String>> {
        /**
         * A BehaviorSubject replays its current value to each subscriber, and save pushes into it.
         * A chain subscribed to the cache therefore also sees lists saved later.
         */
        final BehaviorSubject<List<String>> stored;
        final Single<List<String>> network;
        int fetches;

        StoredList(List<String> stored, Single<List<String>> network) {
            this.stored = BehaviorSubject.createDefault(stored);
            this.network = network;
        }

        @Override
        public Observable<List<String>> getFromCache() {
            return stored;
        }

        @Override
        public Single<List<String>> getFromNetwork() {
            // Counts subscriptions to the network Single rather than emissions, so a chain that
            // never subscribes leaves this at 0.
            return network.doOnSubscribe(subscription -> fetches++);
        }

        @Override
        public boolean isNotEmpty(List<String> value) {
            return !value.isEmpty();
        }

        @Override
        public Completable save(List<String> value) {
            // fromAction defers the push until the Completable is subscribed. The stored list
            // changes only if the chain actually subscribes to save.
            return Completable.fromAction(() -> stored.onNext(value));
        }
    }

    @Test
    public void theDefaultPolicyFetchesOnlyWhenTheCacheIsEmpty() {
        StoredList cached = new StoredList(asList("a"), Single.just(asList("b")));
        // The cache holds ["a"], which isNotEmpty accepts, so only ["a"] is emitted and the
        // network is never subscribed.
        CachePolicy.DEFAULT.buildChain(cached).test().assertValues(asList("a"));
        assertEquals(0, cached.fetches);

        StoredList empty = new StoredList(emptyList(), Single.just(asList("b")));
        // An empty cache fails isNotEmpty, so the network's ["b"] is emitted and saved; the empty
        // list itself is not emitted.
        CachePolicy.DEFAULT.buildChain(empty).test().assertValues(asList("b"));
        assertEquals(asList("b"), empty.stored.getValue());
    }

    @Test
    public void staleWhileRevalidateShowsTheCacheThenTheSavedNetworkList() {
        StoredList cached = new StoredList(asList("a"), Single.just(asList("b")));
        // Both values arrive in order: the cached ["a"] first, then the fetched ["b"].
        CachePolicy.STALE_WHILE_REVALIDATE.buildChain(cached).test().assertValues(asList("a"), asList("b"));
    }

    @Test
    public void aFailedFetchKeepsTheStoredListAndEndsTheChain() {
        IllegalStateException failure = new IllegalStateException("offline");
        StoredList cached = new StoredList(asList("a"), Single.error(failure));
        // The fetch error reaches the subscriber with no value before it, and save never runs, so
        // ["a"] stays stored.
        CachePolicy.NO_CACHE.buildChain(cached).test().assertNoValues().assertError(failure);
        assertEquals(asList("a"), cached.stored.getValue());
    }
}
