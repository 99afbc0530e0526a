/*
 * Defers showTaskStatusExpired behind a zero-argument function: invoke calls it on the captured
 * ToastsProxy's toasts, then returns Unit.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusExpired$1 extends Lambda
implements Function0 {
  final TaskWorkspaceViewProxy.ToastsProxy $this_ToastsProxy;

  TaskWorkspaceViewProxy$ToastsProxy$showTaskStatusExpired$1(TaskWorkspaceViewProxy.ToastsProxy
  arg) {
    // super(0) declares an arity of zero, which matches the no-argument invoke of Function0.
    super(0);
    $this_ToastsProxy = arg;
  }

  @Override
  public Object invoke() {
    invokeInternal();
    return Unit.INSTANCE;
  }

  public final void invokeInternal() {
    this.$this_ToastsProxy.toasts.showTaskStatusExpired();
  }
}
