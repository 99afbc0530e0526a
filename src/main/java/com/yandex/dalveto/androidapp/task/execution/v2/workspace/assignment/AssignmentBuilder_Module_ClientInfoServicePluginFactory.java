package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_ClientInfoServicePluginFactory implements Factory {
  /**
   * Because all three parameters are raw Provider, passing them to create() in the wrong order
   * compiles but fails with ClassCastException on the first get().
   */
  private final Provider assignmentVariablesProvider;

  private final Provider deviceInfoProvider;

  private final Provider sandboxChannelProvider;

  public AssignmentBuilder_Module_ClientInfoServicePluginFactory(
      Provider assignmentVariablesProvider,
      Provider deviceInfoProvider,
      Provider sandboxChannelProvider) {
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // The lookups run left to right: variables, then device info, then the channel. An exception
    // from an earlier provider stops the later ones from being resolved.
    return clientInfoServicePlugin((AssignmentVariables) assignmentVariablesProvider.get(), (DeviceInfoProvider) deviceInfoProvider.get(), (SandboxChannel) sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_ClientInfoServicePluginFactory create(
      Provider assignmentVariablesProvider,
      Provider deviceInfoProvider,
      Provider sandboxChannelProvider) {
    return new AssignmentBuilder_Module_ClientInfoServicePluginFactory(assignmentVariablesProvider, deviceInfoProvider, sandboxChannelProvider);
  }

  public static ServicePlugin clientInfoServicePlugin(AssignmentVariables assignmentVariables,
      DeviceInfoProvider deviceInfoProvider, SandboxChannel sandboxChannel) {
    // Builds a client-info service plugin from assignment variables, a device-info provider and a
    // sandbox channel, and rejects a null result from the module's static method with
    // NullPointerException.
    return (ServicePlugin) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.clientInfoServicePlugin(assignmentVariables, deviceInfoProvider, sandboxChannel));
  }
}
