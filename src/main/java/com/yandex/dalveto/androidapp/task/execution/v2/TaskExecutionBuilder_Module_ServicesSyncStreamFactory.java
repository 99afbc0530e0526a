/*
 * Provides ServicesSyncStream from TaskExecutionBuilder.Module.servicesSyncStream(), which takes
 * no inputs. Because nothing is injected, create() hands back one shared factory object rather
 * than a new one.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutionBuilder_Module_ServicesSyncStreamFactory
    implements Factory<ServicesSyncStream> {
  @Override
  public ServicesSyncStream get() {
    return servicesSyncStream();
  }

  public static TaskExecutionBuilder_Module_ServicesSyncStreamFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServicesSyncStream servicesSyncStream() {
    return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.servicesSyncStream());
  }

  /**
   * JVM class initialization builds INSTANCE once, on first use of create(), with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final TaskExecutionBuilder_Module_ServicesSyncStreamFactory INSTANCE = new TaskExecutionBuilder_Module_ServicesSyncStreamFactory();
  }
}
