/*
 * Handles errors from the Wi-Fi-only dialog subscription. It takes the Throwable from the dialog's
 * Completable and passes it to method b of the emitter that the action captured. The type
 * parameter T is not used in the shown code.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import com.yandex.dalveto.androidapp.utils.Consumer;

final class ShowTaskSubmitWifiOnlyDialogOnError<T> implements Consumer<Throwable> {
    final /* synthetic */ ShowTaskSubmitWifiOnlyDialogAction this$0;

    ShowTaskSubmitWifiOnlyDialogOnError(ShowTaskSubmitWifiOnlyDialogAction showTaskSubmitWifiOnlyDialogAction) {
        this.this$0 = showTaskSubmitWifiOnlyDialogAction;
    }

    @Override // com.yandex.dalveto.androidapp.utils.Consumer
    public final void accept(Throwable error) {
        this.this$0.$emitter.b(error);
    }
}
