package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.workspace.services.wsdk.TemplateLogsService;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import i.c.e_2;
import i.c.j_2;

import k.a.a;

/**
 * Unlike the other module factories, this one also takes a SandboxChannel provider. The channel is
 * fetched on every get(), and every get() creates a new TemplateLogsService.
 */
public final class TaskWorkspaceServicesViewModule_GetTemplateLogsServiceFactory implements e_2<TemplateLogsService> {
  private final TaskWorkspaceServicesViewModule module;

  private final a<SandboxChannel> sandboxChannelProvider;

  public TaskWorkspaceServicesViewModule_GetTemplateLogsServiceFactory(
      TaskWorkspaceServicesViewModule module, a<SandboxChannel> sandboxChannelProvider) {
    this.module = module;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public TemplateLogsService get() {
    return getTemplateLogsService(module, sandboxChannelProvider.get());
  }

  public static TaskWorkspaceServicesViewModule_GetTemplateLogsServiceFactory create(
      TaskWorkspaceServicesViewModule module,
      a<SandboxChannel> sandboxChannelProvider) {
    return new TaskWorkspaceServicesViewModule_GetTemplateLogsServiceFactory(module, sandboxChannelProvider);
  }

  /**
   * The channel argument comes from sandboxChannelProvider, not from the module's stored
   * appChannel. The result is passed to j_2.e before it is returned.
   */
  public static TemplateLogsService getTemplateLogsService(TaskWorkspaceServicesViewModule instance,
      SandboxChannel sandboxChannel) {
    TemplateLogsService templateLogsService = instance.getTemplateLogsService(sandboxChannel);
    j_2.e(templateLogsService);
    return templateLogsService;
  }
}
