package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Supplies the client info service plugin. Because it depends on AssignmentVariables, every get()
 * also triggers that provider and whatever it builds.
 */
public final class AssignmentBuilder_Module_Companion_ClientInfoServicePluginFactory implements e_2<ServicePlugin> {
  private final a_2<AssignmentVariables> assignmentVariablesProvider;

  private final a_2<DeviceInfoProvider> deviceInfoProvider;

  private final a_2<SandboxChannel> sandboxChannelProvider;

  public AssignmentBuilder_Module_Companion_ClientInfoServicePluginFactory(
      a_2<AssignmentVariables> assignmentVariablesProvider,
      a_2<DeviceInfoProvider> deviceInfoProvider,
      a_2<SandboxChannel> sandboxChannelProvider) {
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // No instance is kept, so two get() calls give two separate results from the companion method.
    return clientInfoServicePlugin(assignmentVariablesProvider.get(), deviceInfoProvider.get(), sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_ClientInfoServicePluginFactory create(
      a_2<AssignmentVariables> assignmentVariablesProvider,
      a_2<DeviceInfoProvider> deviceInfoProvider,
      a_2<SandboxChannel> sandboxChannelProvider) {
    return new AssignmentBuilder_Module_Companion_ClientInfoServicePluginFactory(assignmentVariablesProvider, deviceInfoProvider, sandboxChannelProvider);
  }

  /**
   * Arguments reach the companion in the same order. Swapping them would not compile, because
   * their types all differ.
   */
  public static ServicePlugin clientInfoServicePlugin(
      AssignmentVariables assignmentVariables, DeviceInfoProvider deviceInfoProvider,
      SandboxChannel sandboxChannel) {
    return i_2.e(AssignmentBuilder.Module.Companion.clientInfoServicePlugin(assignmentVariables, deviceInfoProvider, sandboxChannel));
  }
}
