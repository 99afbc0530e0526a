/*
 * Defers the return-to-active dialog until someone calls this function. It captures the dialogs
 * proxy and a positive and a negative Runnable. invoke passes both to
 * dialogs.showReturnToActiveDialog and returns Unit.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowReturnToActiveDialogAction extends Lambda implements Function0 {
    final /* synthetic */ Runnable $onNegative;
    final /* synthetic */ Runnable $onPositive;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowReturnToActiveDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, Runnable runnable, Runnable runnable2) {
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
        // The first constructor Runnable goes in the positive slot and the second in the negative
        // slot, so the caller's order decides which outcome runs which action.
        this.this$0.dialogs.showReturnToActiveDialog(this.$onPositive, this.$onNegative);
    }
}
