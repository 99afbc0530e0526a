/*
 * Defers showTaskStatusSubmitted behind a zero-argument function: invoke calls it on the captured
 * ToastsProxy's toasts, then returns Unit.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusSubmitted$1 extends Lambda
implements Function0 {
  final TaskWorkspaceViewProxy.ToastsProxy $this_ToastsProxy;

  TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusSubmitted$1(TaskWorkspaceViewProxy.ToastsProxy
  arg) {
    // super(0) sets an arity of zero, which matches the no-argument invoke.
    super(0);
    $this_ToastsProxy = arg;
  }

  @Override
  public Object invoke() {
    invokeInternal();
    return Unit.INSTANCE;
  }

  public final void invokeInternal() {
    this.$this_ToastsProxy.toasts.showTaskStatusSubmitted();
  }
}
