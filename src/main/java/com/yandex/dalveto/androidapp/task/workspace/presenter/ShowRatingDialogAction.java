/*
 * Defers the project rating dialog until someone calls this function. The constructor captures the
 * dialogs proxy, the ProjectRateData, the CallPlace and the result consumer. invoke forwards these
 * three values to dialogs.showRatingDialog in that order and returns Unit. The consumer is passed
 * on as given, so whatever result the dialog delivers goes straight to the caller's callback.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.utils.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowRatingDialogAction extends Lambda implements Function0 {
    final /* synthetic */ CallPlace $callPlace;
    final /* synthetic */ Consumer $resultCallback;
    final /* synthetic */ ProjectRateData $rateData;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowRatingDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, ProjectRateData projectRateData, CallPlace callPlace, Consumer consumer) {
        super(0);
        this.this$0 = dialogsProxy;
        this.$rateData = projectRateData;
        this.$callPlace = callPlace;
        this.$resultCallback = consumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // Argument order mirrors the constructor after the proxy: rate data, call place, then
        // callback.
        this.this$0.dialogs.showRatingDialog(this.$rateData, this.$callPlace, this.$resultCallback);
    }
}
