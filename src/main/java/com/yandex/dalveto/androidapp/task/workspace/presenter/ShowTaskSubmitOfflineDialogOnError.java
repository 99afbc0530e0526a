/*
 * Handles errors from the offline dialog subscription. It takes the Throwable from the dialog's
 * Completable and passes it to method b of the emitter that the action captured. The type
 * parameter T is not used in the shown code.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import com.yandex.dalveto.androidapp.utils.Consumer;

final class ShowTaskSubmitOfflineDialogOnError<T> implements Consumer<Throwable> {
    final /* synthetic */ ShowTaskSubmitOfflineDialogAction this$0;

    ShowTaskSubmitOfflineDialogOnError(ShowTaskSubmitOfflineDialogAction showTaskSubmitOfflineDialogAction) {
        this.this$0 = showTaskSubmitOfflineDialogAction;
    }

    @Override // com.yandex.dalveto.androidapp.utils.Consumer
    public final void accept(Throwable error) {
        this.this$0.$emitter.b(error);
    }
}
