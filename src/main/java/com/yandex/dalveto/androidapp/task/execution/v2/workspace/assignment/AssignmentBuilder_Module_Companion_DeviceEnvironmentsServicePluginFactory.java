package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Supplies the device environments service plugin. It is the only factory here that takes the
 * TaskActivity, so its plugin is built around whichever activity the provider returns.
 */
public final class AssignmentBuilder_Module_Companion_DeviceEnvironmentsServicePluginFactory implements e_2<ServicePlugin> {
  private final a_2<TaskActivity> activityProvider;

  private final a_2<AssignmentVariables> assignmentVariablesProvider;

  private final a_2<SandboxChannel> sandboxChannelProvider;

  private final a_2<LocalizationService> localizationServiceProvider;

  /**
   * All four providers are kept as given, and none of them is called until get().
   */
  public AssignmentBuilder_Module_Companion_DeviceEnvironmentsServicePluginFactory(
      a_2<TaskActivity> activityProvider,
      a_2<AssignmentVariables> assignmentVariablesProvider,
      a_2<SandboxChannel> sandboxChannelProvider,
      a_2<LocalizationService> localizationServiceProvider) {
    this.activityProvider = activityProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override
  public ServicePlugin get() {
    // Provider order matches the companion signature: activity, then variables, then channel, then
    // localization.
    return deviceEnvironmentsServicePlugin(activityProvider.get(), assignmentVariablesProvider.get(), sandboxChannelProvider.get(), localizationServiceProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_DeviceEnvironmentsServicePluginFactory create(
      a_2<TaskActivity> activityProvider,
      a_2<AssignmentVariables> assignmentVariablesProvider,
      a_2<SandboxChannel> sandboxChannelProvider,
      a_2<LocalizationService> localizationServiceProvider) {
    return new AssignmentBuilder_Module_Companion_DeviceEnvironmentsServicePluginFactory(activityProvider, assignmentVariablesProvider, sandboxChannelProvider, localizationServiceProvider);
  }

  /**
   * Direct form for callers that already hold the activity and the other three values.
   */
  public static ServicePlugin deviceEnvironmentsServicePlugin(TaskActivity activity,
      AssignmentVariables assignmentVariables, SandboxChannel sandboxChannel,
      LocalizationService localizationService) {
    return i_2.e(AssignmentBuilder.Module.Companion.deviceEnvironmentsServicePlugin(activity, assignmentVariables, sandboxChannel, localizationService));
  }
}
