package com.yandex.dalveto.androidapp.task.workspace.presenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Declares no members, fields or methods of its own; it holds only the adapter below.
 */
public final class TaskWorkspaceViewProxyKt {
    /**
     * Adapts a Function1 to RxJava's Consumer; the result is dropped and exceptions reach the caller.
     */
    static final class FunctionConsumer implements Consumer {
        private final Function1 function;

        FunctionConsumer(Function1 function) {
            this.function = function;
        }
        @Override
        public final void accept(Object value) {
            this.function.invoke(value);
        }
    }
}
