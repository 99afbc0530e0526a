/*
 * Exposes the module's provideTemplateLogsService as a Factory. get() resolves the sandbox channel
 * and workspace from their providers each time and passes them to the static method. That method
 * calls the module and rejects a null result, and the component calls it directly with its own
 * instances.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.di;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.wsdk.TemplateLogsService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskWorkspaceServicesViewModule_ProvideTemplateLogsServiceFactory implements Factory<TemplateLogsService> {
  private final TaskWorkspaceServicesViewModule module;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<Workspace> workspaceProvider;

  public TaskWorkspaceServicesViewModule_ProvideTemplateLogsServiceFactory(
      TaskWorkspaceServicesViewModule module, Provider<SandboxChannel> sandboxChannelProvider,
      Provider<Workspace> workspaceProvider) {
    this.module = module;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.workspaceProvider = workspaceProvider;
  }

  @Override
  public TemplateLogsService get() {
    // Arguments are read from the providers on every call, in the order sandbox channel then
    // workspace, matching the module method.
    return provideTemplateLogsService(module, sandboxChannelProvider.get(), workspaceProvider.get());
  }

  public static TaskWorkspaceServicesViewModule_ProvideTemplateLogsServiceFactory create(
      TaskWorkspaceServicesViewModule module, Provider<SandboxChannel> sandboxChannelProvider,
      Provider<Workspace> workspaceProvider) {
    return new TaskWorkspaceServicesViewModule_ProvideTemplateLogsServiceFactory(module, sandboxChannelProvider, workspaceProvider);
  }

  public static TemplateLogsService provideTemplateLogsService(TaskWorkspaceServicesViewModule module,
      SandboxChannel sandboxChannel, Workspace workspace) {
    // A null from the module fails here with NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideTemplateLogsService(sandboxChannel, workspace));
  }
}
