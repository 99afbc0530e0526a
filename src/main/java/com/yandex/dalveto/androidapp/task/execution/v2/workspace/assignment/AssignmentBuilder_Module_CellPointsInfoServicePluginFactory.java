package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.telephony.TelephonyManager;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Factory for the cell points service plugin. The permissions requester, sandbox channel and
 * TelephonyManager are resolved only when get() runs.
 */
public final class AssignmentBuilder_Module_CellPointsInfoServicePluginFactory implements e_2 {
  private final a_2 permissionsRequesterProvider;

  private final a_2 sandboxChannelProvider;

  private final a_2 telephonyManagerProvider;

  public AssignmentBuilder_Module_CellPointsInfoServicePluginFactory(
      a_2 permissionsRequesterProvider,
      a_2 sandboxChannelProvider,
      a_2 telephonyManagerProvider) {
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public ServicePlugin get() {
    // The providers are resolved left to right on each call. A provider that yields a type other
    // than its cast throws ClassCastException here. Callers see the result only as ServicePlugin.
    return cellPointsInfoServicePlugin((PermissionsRequester) permissionsRequesterProvider.get(), (SandboxChannel) sandboxChannelProvider.get(), (TelephonyManager) telephonyManagerProvider.get());
  }

  public static AssignmentBuilder_Module_CellPointsInfoServicePluginFactory create(
      a_2 permissionsRequesterProvider,
      a_2 sandboxChannelProvider,
      a_2 telephonyManagerProvider) {
    return new AssignmentBuilder_Module_CellPointsInfoServicePluginFactory(permissionsRequesterProvider, sandboxChannelProvider, telephonyManagerProvider);
  }

  public static ServicePlugin cellPointsInfoServicePlugin(
      PermissionsRequester permissionsRequester, SandboxChannel sandboxChannel,
      TelephonyManager telephonyManager) {
    return (ServicePlugin) i_2.e(AssignmentBuilder.Module.cellPointsInfoServicePlugin(permissionsRequester, sandboxChannel, telephonyManager));
  }
}
