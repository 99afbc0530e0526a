/*
 * Abstracts a reactive type RxT over Observable<T>, so strategies can convert a shared stream and
 * attach subscribe, event and finally hooks without knowing the concrete type.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public interface RxAdapter<T, RxT> {
    RxT toRxT(Observable<T> observable);

    RxT doOnSubscribe(RxT rxt, Function1<? super Disposable, Unit> consumer);

    RxT doOnEvent(RxT rxt, Function2<? super T, ? super Throwable, Unit> consumer);

    RxT doFinally(RxT rxt, Function0<Unit> action);
}
