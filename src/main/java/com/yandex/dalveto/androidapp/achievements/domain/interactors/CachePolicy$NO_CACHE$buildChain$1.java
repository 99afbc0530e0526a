package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ChainContext.save, turning each network value into the Completable that must
 * finish before the cache read.
 */
final class CachePolicy$NO_CACHE$buildChain$1 extends FunctionReferenceImpl implements Function1 {
    CachePolicy$NO_CACHE$buildChain$1(ChainContext chainContext) {
        super(1, chainContext, ChainContext.class, "save", "save(Ljava/lang/Object;)Lio/reactivex/Completable;", 0);
    }

    @Override
    public final Completable invoke(Object value) {
        return ((ChainContext) this.receiver).save(value);
    }
}
