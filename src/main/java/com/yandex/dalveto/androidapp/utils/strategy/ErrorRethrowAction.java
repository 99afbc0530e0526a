/*
 * Reads the throwable held in a shared reference cell and throws it from an Action, whose run
 * method cannot declare checked exceptions.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Action;

final class ErrorRethrowAction implements Action {
    final Ref.ObjectRef<Throwable> error;

    ErrorRethrowAction(Ref.ObjectRef<Throwable> error) {
        this.error = error;
    }

    @Override
    public final void run() {
        Throwable capturedError = this.error.element;
        // If nothing was captured, the Kotlin intrinsic throws an uninitialized-property exception
        // naming error instead.
        if (capturedError == null) {
            Intrinsics.throwUninitializedPropertyAccessException("error");
        }
        throw ErrorRethrowAction.<RuntimeException>sneakyThrow(capturedError);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E has no effect at runtime, so checked throwables pass through unwrapped,
        // and the caller's outer throw is never reached.
        throw (E) throwable;
    }
}
