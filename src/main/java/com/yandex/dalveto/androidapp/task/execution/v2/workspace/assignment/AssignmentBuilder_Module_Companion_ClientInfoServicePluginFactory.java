/*
 * Builds the client info ServicePlugin from the assignment's AssignmentVariables, a
 * DeviceInfoProvider and a SandboxChannel. get() takes one value from each provider and passes
 * them in that order to AssignmentBuilder.Module.Companion.clientInfoServicePlugin. The static
 * clientInfoServicePlugin method applies the same non-null check for callers that pass the values
 * directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_ClientInfoServicePluginFactory implements Factory<ServicePlugin> {
  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  /**
   * This field is a Provider that yields a DeviceInfoProvider. get() unwraps it, so the module
   * receives the DeviceInfoProvider itself and not this wrapper.
   */
  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  public AssignmentBuilder_Module_Companion_ClientInfoServicePluginFactory(
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // The providers are asked left to right, in parameter order, and they are asked again on every
    // call because this factory caches nothing.
    return clientInfoServicePlugin(assignmentVariablesProvider.get(), deviceInfoProvider.get(), sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_ClientInfoServicePluginFactory create(
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    return new AssignmentBuilder_Module_Companion_ClientInfoServicePluginFactory(assignmentVariablesProvider, deviceInfoProvider, sandboxChannelProvider);
  }

  public static ServicePlugin clientInfoServicePlugin(
      AssignmentVariables assignmentVariables, DeviceInfoProvider deviceInfoProvider,
      SandboxChannel sandboxChannel) {
    // Throws a NullPointerException if the module returns null, so callers never see a null
    // plugin.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.clientInfoServicePlugin(assignmentVariables, deviceInfoProvider, sandboxChannel));
  }
}
