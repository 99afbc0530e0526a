/*
 * Turns a Kotlin block that returns Unit into a Completable that runs on RxJava's io scheduler,
 * exposed through the singleton INSTANCE.
 */
package com.yandex.dalveto.androidapp.core.rx;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class Completables {

    public static final Completables INSTANCE;

    public final Completable ioFromCallable(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The block runs on an io thread only when the Completable is subscribed to. An exception
        // the block throws reaches the subscriber as an error.
        Completable completable = Completable.fromCallable(new FunctionCallable(block)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromCallable\u2026scribeOn(Schedulers.io())");
        return completable;
    }

    private Completables() {
    }

    static {
        INSTANCE = new Completables();
    }
}
