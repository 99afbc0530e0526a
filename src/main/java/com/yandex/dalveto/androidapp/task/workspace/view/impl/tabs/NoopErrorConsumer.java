/*
 * Shared error consumer that discards the throwable. The view pairs it with its internal destroy
 * and hide commands, which have no caller waiting for a result.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoopErrorConsumer extends Lambda implements Function1<Throwable, Unit> {
    public static final NoopErrorConsumer INSTANCE = new NoopErrorConsumer();

    NoopErrorConsumer() {
        super(1);
    }

    // The error is ignored.
    @Override
    public final Unit invoke(Throwable it) {
        return Unit.INSTANCE;
    }
}
