/*
 * Defers the geolocation request dialog. It captures only the dialogs proxy, so every invoke makes
 * the same argument-free call to dialogs.showGeolocationRequestDialog.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowGeolocationRequestDialogAction extends Lambda implements Function0 {
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowGeolocationRequestDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy) {
        super(0);
        this.this$0 = dialogsProxy;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // No arguments are captured, so each invoke repeats the same request.
        this.this$0.dialogs.showGeolocationRequestDialog();
    }
}
