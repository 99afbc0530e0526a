/*
 * Builds a new TemplateLogsService on each get by pairing the module's workspace with a
 * SandboxChannel taken from a provider. It is the only module factory here that needs a second
 * provider, and that provider is resolved at get time.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.workspace.services.wsdk.TemplateLogsService;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskWorkspaceServicesViewModule_GetTemplateLogsServiceFactory implements Factory<TemplateLogsService> {
  private final TaskWorkspaceServicesViewModule module;

  /**
   * Asked for a channel on each get, so the channel comes from the graph's SandboxChannel binding
   * and not straight from the module.
   */
  private final Provider<SandboxChannel> sandboxChannelProvider;

  public TaskWorkspaceServicesViewModule_GetTemplateLogsServiceFactory(
      TaskWorkspaceServicesViewModule module, Provider<SandboxChannel> sandboxChannelProvider) {
    this.module = module;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public TemplateLogsService get() {
    // The provider is called before the module. The module then makes a fresh service each time,
    // so no two gets share a TemplateLogsService.
    return getTemplateLogsService(module, sandboxChannelProvider.get());
  }

  public static TaskWorkspaceServicesViewModule_GetTemplateLogsServiceFactory create(
      TaskWorkspaceServicesViewModule module,
      Provider<SandboxChannel> sandboxChannelProvider) {
    return new TaskWorkspaceServicesViewModule_GetTemplateLogsServiceFactory(module, sandboxChannelProvider);
  }

  /**
   * The channel argument comes from sandboxChannelProvider, not from the module's stored
   * appChannel. The result is passed to Preconditions.e before it is returned.
   */
  public static TemplateLogsService getTemplateLogsService(TaskWorkspaceServicesViewModule instance,
      SandboxChannel sandboxChannel) {
    TemplateLogsService templateLogsService = instance.getTemplateLogsService(sandboxChannel);
    Preconditions.checkNotNullFromProvides(templateLogsService);
    return templateLogsService;
  }
}
