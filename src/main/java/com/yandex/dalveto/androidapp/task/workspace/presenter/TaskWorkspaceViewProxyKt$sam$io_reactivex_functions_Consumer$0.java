package com.yandex.dalveto.androidapp.task.workspace.presenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to RxJava's Consumer; the result is dropped and exceptions reach the caller.
 */
final class TaskWorkspaceViewProxyKt$sam$io_reactivex_functions_Consumer$0 implements Consumer {
  private final Function1 function;

  TaskWorkspaceViewProxyKt$sam$io_reactivex_functions_Consumer$0(Function1 function) {
    this.function = function;
  }
  @Override
  public final void accept(Object value) {
    this.function.invoke(value);
  }
}
