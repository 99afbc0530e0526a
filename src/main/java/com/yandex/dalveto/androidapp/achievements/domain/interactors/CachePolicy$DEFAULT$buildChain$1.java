package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ChainContext.isNotEmpty, used as the takeWhile predicate in DEFAULT on the
 * given context.
 */
final class CachePolicy$DEFAULT$buildChain$1 extends FunctionReferenceImpl implements Function1 {
    CachePolicy$DEFAULT$buildChain$1(ChainContext chainContext) {
        super(1, chainContext, ChainContext.class, "isNotEmpty", "isNotEmpty(Ljava/lang/Object;)Z", 0);
    }

    @Override
    public Object invoke(Object value) {
        return isNotEmpty(value);
    }

    public final boolean isNotEmpty(Object value) {
        return ((ChainContext) this.receiver).isNotEmpty(value);
    }
}
