/*
 * Defers the full training-finished dialog until someone calls this function. The constructor
 * captures the dialogs proxy, an int skill value, a BigDecimal reward, a PoolType and two
 * Runnables. invoke passes all five values to the five-argument dialogs.showTrainingFinishedDialog
 * and returns Unit. ShowTrainingFinishedDialogShortAction uses the two-argument overload instead.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import com.yandex.dalveto.androidapp.tasks.common.PoolType;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowTrainingFinishedDialogAction extends Lambda implements Function0 {
    final /* synthetic */ Runnable $actionExit;
    final /* synthetic */ Runnable $actionNext;
    final /* synthetic */ PoolType $poolType;
    final /* synthetic */ BigDecimal $reward;
    final /* synthetic */ int $skillValue;
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowTrainingFinishedDialogAction(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy, int skillValue, BigDecimal bigDecimal, PoolType poolType, Runnable runnable, Runnable runnable2) {
        super(0);
        this.this$0 = dialogsProxy;
        this.$skillValue = skillValue;
        this.$reward = bigDecimal;
        this.$poolType = poolType;
        this.$actionNext = runnable;
        this.$actionExit = runnable2;
    }

    @Override // kotlin.jvm.functions.Function0
    public /* bridge */ /* synthetic */ Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // The order is skill value, reward, pool type, next action, then exit action. This matches
        // the constructor, where the next action is the first Runnable and the exit action is the
        // second.
        this.this$0.dialogs.showTrainingFinishedDialog(this.$skillValue, this.$reward, this.$poolType, this.$actionNext, this.$actionExit);
    }
}
