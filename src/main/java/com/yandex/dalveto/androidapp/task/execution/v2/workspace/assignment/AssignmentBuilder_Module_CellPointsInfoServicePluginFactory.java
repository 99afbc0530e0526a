/*
 * Builds a service plugin for cell-point information from a permissions requester, a sandbox
 * channel and the platform's TelephonyManager. get() resolves the three providers in that order,
 * casts each one, and passes them to the module's static method; a null result is rejected with
 * NullPointerException. The factory keeps only the providers, so every get() repeats the lookups.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.telephony.TelephonyManager;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_CellPointsInfoServicePluginFactory implements Factory {
  /**
   * The constructor and create() take three parameters of the same raw Provider type. Swapping two
   * of them still compiles, but the first get() then fails at a cast.
   */
  private final Provider permissionsRequesterProvider;

  private final Provider sandboxChannelProvider;

  private final Provider telephonyManagerProvider;

  public AssignmentBuilder_Module_CellPointsInfoServicePluginFactory(
      Provider permissionsRequesterProvider,
      Provider sandboxChannelProvider,
      Provider telephonyManagerProvider) {
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public ServicePlugin get() {
    return cellPointsInfoServicePlugin((PermissionsRequester) permissionsRequesterProvider.get(), (SandboxChannel) sandboxChannelProvider.get(), (TelephonyManager) telephonyManagerProvider.get());
  }

  public static AssignmentBuilder_Module_CellPointsInfoServicePluginFactory create(
      Provider permissionsRequesterProvider,
      Provider sandboxChannelProvider,
      Provider telephonyManagerProvider) {
    return new AssignmentBuilder_Module_CellPointsInfoServicePluginFactory(permissionsRequesterProvider, sandboxChannelProvider, telephonyManagerProvider);
  }

  public static ServicePlugin cellPointsInfoServicePlugin(
      PermissionsRequester permissionsRequester, SandboxChannel sandboxChannel,
      TelephonyManager telephonyManager) {
    return (ServicePlugin) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.cellPointsInfoServicePlugin(permissionsRequester, sandboxChannel, telephonyManager));
  }
}
