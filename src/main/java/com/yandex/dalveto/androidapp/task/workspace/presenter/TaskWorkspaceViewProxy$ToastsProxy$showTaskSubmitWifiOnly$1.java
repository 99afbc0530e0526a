/*
 * Defers showTaskSubmitWifiOnly behind a zero-argument function: invoke calls it on the captured
 * ToastsProxy's toasts, then returns Unit.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TaskWorkspaceViewProxy$ToastsProxy$showTaskSubmitWifiOnly$1 extends Lambda
implements Function0 {
  final TaskWorkspaceViewProxy.ToastsProxy $this_ToastsProxy;

  TaskWorkspaceViewProxy$ToastsProxy$showTaskSubmitWifiOnly$1(TaskWorkspaceViewProxy.ToastsProxy
  arg) {
    super(0);
    $this_ToastsProxy = arg;
  }

  @Override
  public Object invoke() {
    invokeInternal();
    // Unit is returned only after the toast call completes, and any exception it throws propagates
    // instead.
    return Unit.INSTANCE;
  }

  public final void invokeInternal() {
    this.$this_ToastsProxy.toasts.showTaskSubmitWifiOnly();
  }
}
