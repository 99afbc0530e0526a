/*
 * Defers the short training-finished dialog. It captures only the proxy, an int skill value and an
 * exit Runnable, and invoke calls the two-argument dialogs.showTrainingFinishedDialog overload
 * with them.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowTrainingFinishedDialogShortAction extends Lambda implements Function0 {
    final /* synthetic */ Runnable $actionExit;
    final /* synthetic */ int $skillValue;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowTrainingFinishedDialogShortAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, int skillValue, Runnable runnable) {
        super(0);
        this.this$0 = dialogsProxy;
        this.$skillValue = skillValue;
        this.$actionExit = runnable;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // Unlike ShowTrainingFinishedDialogAction, this passes no reward, no pool type and no
        // next-step Runnable, so the exit action is the only callback the dialog receives.
        this.this$0.dialogs.showTrainingFinishedDialog(this.$skillValue, this.$actionExit);
    }
}
