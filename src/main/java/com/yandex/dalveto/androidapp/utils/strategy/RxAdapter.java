package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.a_2;
import c.e.a.b_2;
import c.e.a.c_2;
import c.p;

import io.b.s;

/**
 * Lets one strategy wrap requests of any reactive type RxT whose items are of type T.
 */
public interface RxAdapter<T, RxT> {
    RxT toRxT(s<T> observable);

    RxT doOnSubscribe(RxT rxt, b_2<? super io.b.b.c_2, p> consumer);

    RxT doOnEvent(RxT rxt, c_2<? super T, ? super Throwable, p> consumer);

    RxT doFinally(RxT rxt, a_2<p> action);
}
