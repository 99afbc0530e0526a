/*
 * Defers the timeout dialog until someone calls this function. The constructor captures the
 * dialogs proxy, a boolean flag and two Runnables. invoke passes all three values to
 * dialogs.showTimeoutDialog and returns Unit. The flag is a primitive copied at construction, so
 * the dialog gets the value the caller had when the action was built.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowTimeoutDialogAction extends Lambda implements Function0 {
    final /* synthetic */ boolean $isOnMap;
    final /* synthetic */ Runnable $onTimeoutDialogExit;
    final /* synthetic */ Runnable $onTimeoutNextAssignment;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowTimeoutDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, boolean isOnMap, Runnable runnable, Runnable runnable2) {
        super(0);
        this.this$0 = dialogsProxy;
        this.$isOnMap = isOnMap;
        this.$onTimeoutNextAssignment = runnable;
        this.$onTimeoutDialogExit = runnable2;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // The first constructor Runnable goes to the next-assignment slot and the second to the
        // exit slot. Swapping them at the call site swaps the two outcomes.
        this.this$0.dialogs.showTimeoutDialog(this.$isOnMap, this.$onTimeoutNextAssignment, this.$onTimeoutDialogExit);
    }
}
