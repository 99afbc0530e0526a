/*
 * Handles completion of the Wi-Fi-only dialog subscription. When the dialog's Completable
 * completes, it calls onComplete on the emitter that the action captured, which finishes the
 * Completable that ShowTaskSubmitWifiOnlyDialogSubscriber created.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import io.reactivex.functions.Action;

final class ShowTaskSubmitWifiOnlyDialogOnComplete implements Action {
    final /* synthetic */ ShowTaskSubmitWifiOnlyDialogAction this$0;

    ShowTaskSubmitWifiOnlyDialogOnComplete(ShowTaskSubmitWifiOnlyDialogAction showTaskSubmitWifiOnlyDialogAction) {
        this.this$0 = showTaskSubmitWifiOnlyDialogAction;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.this$0.$emitter.onComplete();
    }
}
