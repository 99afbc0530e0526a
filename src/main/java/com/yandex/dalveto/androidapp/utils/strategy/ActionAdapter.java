/*
 * Wraps a Kotlin no-argument function as an RxJava Action, so run invokes it and throws away
 * whatever it returns.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;

final class ActionAdapter implements Action {
    private final Function0<?> function;

    ActionAdapter(Function0<?> function) {
        this.function = function;
    }

    @Override
    public final void run() {
        function.invoke();
    }
}
