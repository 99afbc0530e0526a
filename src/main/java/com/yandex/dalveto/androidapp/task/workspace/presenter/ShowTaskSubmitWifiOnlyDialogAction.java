/*
 * Runs the deferred half of the Wi-Fi-only submit flow. On invoke it checks the emitter,
 * subscribes to the Completable from dialogs.showTaskSubmitWifiOnlyDialog, and stores the
 * subscription in the AtomicReference shared with the subscriber and the cancellable. Its
 * completion and error handlers report back to the same emitter, so the outer Completable ends
 * when the dialog's Completable does.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowTaskSubmitWifiOnlyDialogAction extends Lambda implements Function0 {
    final /* synthetic */ CompletableEmitter $emitter;
    final /* synthetic */ AtomicReference $disposable;
    final /* synthetic */ ShowTaskSubmitWifiOnlyDialogSubscriber this$0;

    ShowTaskSubmitWifiOnlyDialogAction(ShowTaskSubmitWifiOnlyDialogSubscriber showTaskSubmitWifiOnlyDialogSubscriber, CompletableEmitter completableEmitter, AtomicReference atomicReference) {
        super(0);
        this.this$0 = showTaskSubmitWifiOnlyDialogSubscriber;
        this.$emitter = completableEmitter;
        this.$disposable = atomicReference;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        CompletableEmitter completableEmitter = this.$emitter;
        // If the emitter was disposed after the action was queued, no dialog is shown. The shared
        // reference then keeps the subscriber's initial value.
        if (completableEmitter.isDisposed()) {
            return;
        }
        // Kept so that cancelling the emitter also closes the dialog subscription
        Disposable subscribe = this.this$0.this$0.dialogs.showTaskSubmitWifiOnlyDialog().subscribe(new ShowTaskSubmitWifiOnlyDialogOnComplete(this), new ShowTaskSubmitWifiOnlyDialogOnError<>(this));
        this.$disposable.set(subscribe);
    }
}
