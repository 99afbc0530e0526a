/*
 * Builds the device environments ServicePlugin from four inputs: the TaskActivity, the
 * AssignmentVariables, a SandboxChannel and a LocalizationService. get() takes one value from each
 * provider in that order and passes them to
 * AssignmentBuilder.Module.Companion.deviceEnvironmentsServicePlugin. Because this factory caches
 * nothing, a second get() asks all four providers again. The static
 * deviceEnvironmentsServicePlugin method lets a caller supply the four values directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_DeviceEnvironmentsServicePluginFactory implements Factory<ServicePlugin> {
  /**
   * The activity comes from a provider, so the plugin receives whatever TaskActivity the graph
   * holds at the moment get() is called, not when this factory was built.
   */
  private final Provider<TaskActivity> activityProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  public AssignmentBuilder_Module_Companion_DeviceEnvironmentsServicePluginFactory(
      Provider<TaskActivity> activityProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<LocalizationService> localizationServiceProvider) {
    this.activityProvider = activityProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override
  public ServicePlugin get() {
    // Java evaluates the four provider calls left to right. If one throws, the later providers are
    // not asked and the module method is not called.
    return deviceEnvironmentsServicePlugin(activityProvider.get(), assignmentVariablesProvider.get(), sandboxChannelProvider.get(), localizationServiceProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_DeviceEnvironmentsServicePluginFactory create(
      Provider<TaskActivity> activityProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<LocalizationService> localizationServiceProvider) {
    return new AssignmentBuilder_Module_Companion_DeviceEnvironmentsServicePluginFactory(activityProvider, assignmentVariablesProvider, sandboxChannelProvider, localizationServiceProvider);
  }

  public static ServicePlugin deviceEnvironmentsServicePlugin(TaskActivity activity,
      AssignmentVariables assignmentVariables, SandboxChannel sandboxChannel,
      LocalizationService localizationService) {
    // A null result is turned into a NullPointerException, so the graph never holds a null
    // ServicePlugin.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.deviceEnvironmentsServicePlugin(activity, assignmentVariables, sandboxChannel, localizationService));
  }
}
