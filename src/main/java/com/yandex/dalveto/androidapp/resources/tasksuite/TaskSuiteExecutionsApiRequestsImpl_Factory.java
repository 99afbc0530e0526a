/*
 * Dagger factory for TaskSuiteExecutionsApiRequestsImpl, which takes no dependencies. create
 * always returns one shared factory, held lazily in InstanceHolder, while get and newInstance
 * build a new instance on each call.
 */
package com.yandex.dalveto.androidapp.resources.tasksuite;

import dagger.internal.Factory;

public final class TaskSuiteExecutionsApiRequestsImpl_Factory implements Factory<TaskSuiteExecutionsApiRequestsImpl> {
  @Override
  public TaskSuiteExecutionsApiRequestsImpl get() {
    return newInstance();
  }

  public static TaskSuiteExecutionsApiRequestsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskSuiteExecutionsApiRequestsImpl newInstance() {
    return new TaskSuiteExecutionsApiRequestsImpl();
  }

  /**
   * The JVM initializes INSTANCE the first time create touches this holder, and class
   * initialization is thread-safe.
   */
  private static final class InstanceHolder {
    static final TaskSuiteExecutionsApiRequestsImpl_Factory INSTANCE = new TaskSuiteExecutionsApiRequestsImpl_Factory();
  }
}
