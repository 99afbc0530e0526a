package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Factory for the client info service plugin. Like the cell points factory, it takes the sandbox
 * channel and returns a plain ServicePlugin.
 */
public final class AssignmentBuilder_Module_ClientInfoServicePluginFactory implements e_2 {
  private final a_2 assignmentVariablesProvider;

  private final a_2 deviceInfoProvider;

  private final a_2 sandboxChannelProvider;

  public AssignmentBuilder_Module_ClientInfoServicePluginFactory(
      a_2 assignmentVariablesProvider,
      a_2 deviceInfoProvider,
      a_2 sandboxChannelProvider) {
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // Assignment variables, device info and sandbox channel are fetched in that order on each
    // call. A null provider field throws NullPointerException here, not in the constructor.
    return clientInfoServicePlugin((AssignmentVariables) assignmentVariablesProvider.get(), (DeviceInfoProvider) deviceInfoProvider.get(), (SandboxChannel) sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_ClientInfoServicePluginFactory create(
      a_2 assignmentVariablesProvider,
      a_2 deviceInfoProvider,
      a_2 sandboxChannelProvider) {
    return new AssignmentBuilder_Module_ClientInfoServicePluginFactory(assignmentVariablesProvider, deviceInfoProvider, sandboxChannelProvider);
  }

  public static ServicePlugin clientInfoServicePlugin(AssignmentVariables assignmentVariables,
      DeviceInfoProvider deviceInfoProvider, SandboxChannel sandboxChannel) {
    return (ServicePlugin) i_2.e(AssignmentBuilder.Module.clientInfoServicePlugin(assignmentVariables, deviceInfoProvider, sandboxChannel));
  }
}
