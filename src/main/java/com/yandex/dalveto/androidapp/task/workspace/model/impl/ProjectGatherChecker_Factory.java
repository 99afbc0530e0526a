/*
 * Dagger factory that builds a ProjectGatherChecker from providers of the application context and
 * the TaskSuitePoolProvider.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectGatherChecker_Factory implements Factory<ProjectGatherChecker> {
  private final Provider<Context> appContextProvider;

  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  public ProjectGatherChecker_Factory(Provider<Context> appContextProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider) {
    this.appContextProvider = appContextProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
  }

  @Override
  public ProjectGatherChecker get() {
    // Both providers are queried on each get(), so every call builds a new ProjectGatherChecker
    // from freshly resolved dependencies.
    return newInstance(
        appContextProvider.get(), taskSuitePoolProvider.get());
  }

  public static ProjectGatherChecker_Factory create(Provider<Context> appContextProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider) {
    return new ProjectGatherChecker_Factory(appContextProvider, taskSuitePoolProvider);
  }

  /**
   * Builds the checker from dependencies the caller has already resolved, without going through
   * any Provider.
   */
  public static ProjectGatherChecker newInstance(
      Context appContext, TaskSuitePoolProvider taskSuitePoolProvider) {
    return new ProjectGatherChecker(appContext, taskSuitePoolProvider);
  }
}
