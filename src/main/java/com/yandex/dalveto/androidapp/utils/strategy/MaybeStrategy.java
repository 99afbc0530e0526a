/*
 * Base for Maybe strategies that fixes the Rx adapter to the Maybe one, so subclasses supply only
 * a type and an id.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Maybe;

public abstract class MaybeStrategy<T> extends Strategy<T, Maybe<T>> {
    private MaybeStrategy(StrategyType type, String id) {
        super(StrategyKt.rxMaybe(), type, id, null);
    }

    public MaybeStrategy(StrategyType type, String id, DefaultConstructorMarker marker) {
        // The marker argument is ignored.
        this(type, id);
    }
}
