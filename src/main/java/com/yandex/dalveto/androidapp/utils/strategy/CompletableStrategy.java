/*
 * Base for Completable strategies that fixes the Rx adapter to the Completable one, so subclasses
 * supply only a type and an id.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import io.reactivex.Completable;

public abstract class CompletableStrategy extends Strategy<Unit, Completable> {
    private CompletableStrategy(StrategyType type, String id) {
        super(StrategyKt.rxCompletable(), type, id, null);
    }

    /**
     * The marker argument is ignored.
     */
    public CompletableStrategy(StrategyType type, String id, DefaultConstructorMarker marker) {
        this(type, id);
    }
}
