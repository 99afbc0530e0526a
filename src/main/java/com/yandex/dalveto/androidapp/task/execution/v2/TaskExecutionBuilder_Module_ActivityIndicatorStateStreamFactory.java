/*
 * Supplies the ActivityIndicatorStateStream binding by calling the module's static method and
 * rejecting a null result. The factory holds no state, so one shared instance serves every
 * create() call.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutionBuilder_Module_ActivityIndicatorStateStreamFactory implements Factory<ActivityIndicatorStateStream> {
  @Override
  public ActivityIndicatorStateStream get() {
    return activityIndicatorStateStream();
  }

  public static TaskExecutionBuilder_Module_ActivityIndicatorStateStreamFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityIndicatorStateStream activityIndicatorStateStream() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.activityIndicatorStateStream());
  }

  /**
   * The holder class loads on the first create() call, giving a lazily made singleton.
   */
  private static final class InstanceHolder {
    private static final TaskExecutionBuilder_Module_ActivityIndicatorStateStreamFactory INSTANCE = new TaskExecutionBuilder_Module_ActivityIndicatorStateStreamFactory();
  }
}
