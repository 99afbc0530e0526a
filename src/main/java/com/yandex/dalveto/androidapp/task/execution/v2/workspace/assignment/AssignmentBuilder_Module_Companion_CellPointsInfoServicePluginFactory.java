/*
 * Builds the cell points info ServicePlugin from a PermissionsRequester, a SandboxChannel and a
 * TelephonyManager. Each get() pulls one value from each of the three providers and hands them to
 * AssignmentBuilder.Module.Companion.cellPointsInfoServicePlugin, returning its result only if it
 * is non-null. The factory stores nothing but the providers, so one instance can serve any number
 * of requests. create does the same as the constructor.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.telephony.TelephonyManager;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_CellPointsInfoServicePluginFactory implements Factory<ServicePlugin> {
  private final Provider<PermissionsRequester> permissionsRequesterProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  public AssignmentBuilder_Module_Companion_CellPointsInfoServicePluginFactory(
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public ServicePlugin get() {
    // Java evaluates arguments left to right, so the providers are asked in the order permissions
    // requester, sandbox channel, telephony manager. If one throws, the ones after it are not
    // asked.
    return cellPointsInfoServicePlugin(permissionsRequesterProvider.get(), sandboxChannelProvider.get(), telephonyManagerProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_CellPointsInfoServicePluginFactory create(
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new AssignmentBuilder_Module_Companion_CellPointsInfoServicePluginFactory(permissionsRequesterProvider, sandboxChannelProvider, telephonyManagerProvider);
  }

  public static ServicePlugin cellPointsInfoServicePlugin(
      PermissionsRequester permissionsRequester, SandboxChannel sandboxChannel,
      TelephonyManager telephonyManager) {
    // A null from the module method is turned into a NullPointerException here instead of a null
    // plugin reaching the caller.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.cellPointsInfoServicePlugin(permissionsRequester, sandboxChannel, telephonyManager));
  }
}
