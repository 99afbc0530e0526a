/*
 * Defers a captcha dialog until someone calls this function. The constructor only captures the
 * owning dialogs proxy, the message object and the success supplier. invoke then passes them,
 * unchanged and in that order, to the proxy's dialogs.showCaptchaDialog.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class ShowCaptchaDialogAction extends Lambda implements Function0 {
    final /* synthetic */ OnSuccessCompletableSupplier $listener;
    final /* synthetic */ JSONObject $message;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowCaptchaDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, JSONObject jSONObject, OnSuccessCompletableSupplier onSuccessCompletableSupplier) {
        super(0);
        this.this$0 = dialogsProxy;
        this.$message = jSONObject;
        this.$listener = onSuccessCompletableSupplier;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        // Creating the object shows nothing; the dialog appears only on invoke, and the Unit
        // result only satisfies the Function0 contract.
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        this.this$0.dialogs.showCaptchaDialog(this.$message, this.$listener);
    }
}
