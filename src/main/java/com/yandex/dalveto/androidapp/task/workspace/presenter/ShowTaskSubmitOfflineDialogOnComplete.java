/*
 * Handles completion of the offline dialog subscription. When the dialog's Completable completes,
 * it calls onComplete on the emitter that the action captured, which finishes the Completable that
 * ShowTaskSubmitOfflineDialogSubscriber created.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import io.reactivex.functions.Action;

final class ShowTaskSubmitOfflineDialogOnComplete implements Action {
    final /* synthetic */ ShowTaskSubmitOfflineDialogAction this$0;

    ShowTaskSubmitOfflineDialogOnComplete(ShowTaskSubmitOfflineDialogAction showTaskSubmitOfflineDialogAction) {
        this.this$0 = showTaskSubmitOfflineDialogAction;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.this$0.$emitter.onComplete();
    }
}
