package com.yandex.dalveto.androidapp.utils.strategy;

import io.b.d.a_2;

/**
 * Runs the wrapped no-argument function and discards its return value.
 */
final class ActionAdapter implements a_2 {
    private final c.e.a.a_2<?> function;

    ActionAdapter(c.e.a.a_2<?> function) {
        this.function = function;
    }

    @Override
    public final void run() {
        function.invoke();
    }
}
