/*
 * Supplies the operations CachePolicy combines: cache reads and emptiness tests on T2, network
 * fetch and save on T1.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface ChainContext<T1, T2> {
    Observable<T2> getFromCache();

    Single<T1> getFromNetwork();

    boolean isNotEmpty(T2 value);

    Completable save(T1 value);
}
