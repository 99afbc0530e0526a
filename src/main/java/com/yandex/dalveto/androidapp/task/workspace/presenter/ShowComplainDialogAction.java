/*
 * Defers a complaint dialog until someone calls this function. The constructor captures the
 * dialogs proxy, the list of reasons and the consumer for the chosen reason. invoke forwards the
 * same list and consumer to dialogs.showComplainDialog and returns Unit.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowComplainDialogAction extends Lambda implements Function0 {
    final /* synthetic */ Consumer $onReasonChosen;
    final /* synthetic */ List $reasons;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowComplainDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, List list, Consumer consumer) {
        super(0);
        this.this$0 = dialogsProxy;
        this.$reasons = list;
        this.$onReasonChosen = consumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // The reasons list is handed over by reference, so changes made to it before invoke are
        // what the dialog receives.
        this.this$0.dialogs.showComplainDialog(this.$reasons, this.$onReasonChosen);
    }
}
