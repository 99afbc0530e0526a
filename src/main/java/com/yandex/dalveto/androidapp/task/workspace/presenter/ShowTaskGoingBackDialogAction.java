/*
 * Defers the task-going-back dialog until someone calls this function. The constructor captures
 * the dialogs proxy, two Runnables, a boolean and a consumer. invoke passes all four values to
 * dialogs.showTaskGoingBackDialog and returns Unit. The boolean is a primitive copied at
 * construction, so later changes to the caller's variable do not reach the dialog.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import com.yandex.dalveto.androidapp.utils.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowTaskGoingBackDialogAction extends Lambda implements Function0 {
    final /* synthetic */ Consumer $checkStateConsumer;
    final /* synthetic */ boolean $isCheckedByDefault;
    final /* synthetic */ Runnable $onNegative;
    final /* synthetic */ Runnable $onPositive;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowTaskGoingBackDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, Runnable runnable, Runnable runnable2, boolean isCheckedByDefault, Consumer consumer) {
        super(0);
        this.this$0 = dialogsProxy;
        this.$onPositive = runnable;
        this.$onNegative = runnable2;
        this.$isCheckedByDefault = isCheckedByDefault;
        this.$checkStateConsumer = consumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // The order here is positive, negative, the boolean, then the consumer, which is the
        // constructor order without the proxy.
        this.this$0.dialogs.showTaskGoingBackDialog(this.$onPositive, this.$onNegative, this.$isCheckedByDefault, this.$checkStateConsumer);
    }
}
