/*
 * Wraps showTaskPostponeSuccess in a zero-argument function: invoke passes the captured quota to
 * the toasts of the captured ToastsProxy, then returns Unit.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TaskWorkspaceViewProxy$ToastsProxy$showTaskPostponeSuccess$1 extends Lambda
implements Function0 {
  final TaskWorkspaceViewProxy.ToastsProxy $this_ToastsProxy;
  final Integer $quota;

  TaskWorkspaceViewProxy$ToastsProxy$showTaskPostponeSuccess$1(
      TaskWorkspaceViewProxy.ToastsProxy arg1, Integer arg2) {
    super(0);
    $this_ToastsProxy = arg1;
    $quota = arg2;
  }

  @Override
  public Object invoke() {
    invokeInternal();
    return Unit.INSTANCE;
  }

  public final void invokeInternal() {
    // toasts is read at invoke time, not at construction, and a null quota is passed on unchanged.
    this.$this_ToastsProxy.toasts.showTaskPostponeSuccess(this.$quota);
  }
}
