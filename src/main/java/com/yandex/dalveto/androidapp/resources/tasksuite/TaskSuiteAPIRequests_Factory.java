/*
 * Dagger factory for TaskSuiteAPIRequests, which needs no dependencies, so one shared factory
 * instance serves every caller.
 */
package com.yandex.dalveto.androidapp.resources.tasksuite;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class TaskSuiteAPIRequests_Factory implements Factory<TaskSuiteAPIRequests> {
  @Override
  public TaskSuiteAPIRequests get() {
    return newInstance();
  }

  public static TaskSuiteAPIRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskSuiteAPIRequests newInstance() {
    return new TaskSuiteAPIRequests();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and JVM
   * class initialisation makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final TaskSuiteAPIRequests_Factory INSTANCE = new TaskSuiteAPIRequests_Factory();
  }
}
