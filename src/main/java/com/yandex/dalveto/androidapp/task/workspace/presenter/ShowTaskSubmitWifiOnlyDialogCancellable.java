/*
 * Disposes, when the emitter cancels, whatever the shared AtomicReference holds at that moment.
 * Before the action has run, that is the subscriber's initial value; after it has run, it is the
 * Wi-Fi-only dialog subscription.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicReference;

final class ShowTaskSubmitWifiOnlyDialogCancellable implements Cancellable {
    final AtomicReference disposable;

    ShowTaskSubmitWifiOnlyDialogCancellable(AtomicReference atomicReference) {
        this.disposable = atomicReference;
    }

    @Override // io.reactivex.functions.Cancellable
    public final void cancel() {
        ((Disposable) this.disposable.get()).dispose();
    }
}
