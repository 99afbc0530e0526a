/*
 * Exposes the module's RequestIndicationStrategy binding in two forms: a Factory instance that
 * reads its view from a Provider, and a static method taking the view directly; both end in the
 * same module method.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.di;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.RequestIndicationStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the module's RequestIndicationStrategy binding. get() reads the FileServiceView
 * provider again on each call.
 */
public final class TaskWorkspaceServicesViewModule_ProvideRequestIndicationStrategryFactory implements Factory<RequestIndicationStrategy> {
  private final TaskWorkspaceServicesViewModule module;

  /**
   * Read only inside get(), not at construction, so the view used is whatever the provider returns
   * at call time.
   */
  private final Provider<FileServiceView> fileServiceViewProvider;

  public TaskWorkspaceServicesViewModule_ProvideRequestIndicationStrategryFactory(
      TaskWorkspaceServicesViewModule module,
      Provider<FileServiceView> fileServiceViewProvider) {
    this.module = module;
    this.fileServiceViewProvider = fileServiceViewProvider;
  }

  @Override
  public RequestIndicationStrategy get() {
    // Nothing is cached, so each get() calls the module again; whether two calls return the same
    // strategy is up to the module.
    return provideRequestIndicationStrategry(module, fileServiceViewProvider.get());
  }

  public static TaskWorkspaceServicesViewModule_ProvideRequestIndicationStrategryFactory create(
      TaskWorkspaceServicesViewModule module,
      Provider<FileServiceView> fileServiceViewProvider) {
    // Same as the constructor: module and provider are stored as given, with no null checks.
    return new TaskWorkspaceServicesViewModule_ProvideRequestIndicationStrategryFactory(module, fileServiceViewProvider);
  }

  /**
   * The component calls this directly with its own FileServiceView. A null result from the module
   * throws a NullPointerException.
   */
  public static RequestIndicationStrategy provideRequestIndicationStrategry(
      TaskWorkspaceServicesViewModule module, FileServiceView fileServiceView) {
    return Preconditions.checkNotNullFromProvides(module.provideRequestIndicationStrategry(fileServiceView));
  }
}
