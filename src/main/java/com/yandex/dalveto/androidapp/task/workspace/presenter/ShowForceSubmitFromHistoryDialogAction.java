/*
 * Defers the force-submit-from-history dialog until someone calls this function. It captures the
 * dialogs proxy and two Runnables. invoke passes them to dialogs.showForceSubmitFromHistoryDialog
 * with the positive one first.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowForceSubmitFromHistoryDialogAction extends Lambda implements Function0 {
    final /* synthetic */ Runnable $onNegative;
    final /* synthetic */ Runnable $onPositive;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowForceSubmitFromHistoryDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, Runnable runnable, Runnable runnable2) {
        super(0);
        this.this$0 = dialogsProxy;
        this.$onPositive = runnable;
        this.$onNegative = runnable2;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // Keep the positive-then-negative order; swapping the constructor's runnable and runnable2
        // arguments would swap the two dialog outcomes.
        this.this$0.dialogs.showForceSubmitFromHistoryDialog(this.$onPositive, this.$onNegative);
    }
}
