/*
 * Builds the ServicePlugin for Wi-Fi point information from four collaborators: a
 * BroadcastManager, a PermissionsRequester, a SandboxChannel and a WifiManager. The constructor
 * only stores the four providers. On every call, get() resolves them in that order and passes the
 * results to the static wifiPointsInfoServicePlugin method, which forwards them to
 * AssignmentBuilder.Module. Whether the plugin is cached depends on how the graph wraps this
 * factory, not on this class.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.net.wifi.WifiManager;

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_WifiPointsInfoServicePluginFactory implements Factory<ServicePlugin> {
  private final Provider<BroadcastManager> broadcastManagerProvider;

  private final Provider<PermissionsRequester> permissionsRequesterProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  public AssignmentBuilder_Module_WifiPointsInfoServicePluginFactory(
      Provider<BroadcastManager> broadcastManagerProvider,
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<WifiManager> wifiManagerProvider) {
    this.broadcastManagerProvider = broadcastManagerProvider;
    this.permissionsRequesterProvider = permissionsRequesterProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public ServicePlugin get() {
    // All four dependencies are resolved before the plugin is made, so a failure in any provider
    // ends the call with no plugin built.
    return wifiPointsInfoServicePlugin(broadcastManagerProvider.get(), permissionsRequesterProvider.get(), sandboxChannelProvider.get(), wifiManagerProvider.get());
  }

  public static AssignmentBuilder_Module_WifiPointsInfoServicePluginFactory create(
      Provider<BroadcastManager> broadcastManagerProvider,
      Provider<PermissionsRequester> permissionsRequesterProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<WifiManager> wifiManagerProvider) {
    // Static entry that lets a graph build the factory without naming the constructor; it does not
    // check the providers for null.
    return new AssignmentBuilder_Module_WifiPointsInfoServicePluginFactory(broadcastManagerProvider, permissionsRequesterProvider, sandboxChannelProvider, wifiManagerProvider);
  }

  public static ServicePlugin wifiPointsInfoServicePlugin(
      BroadcastManager broadcastManager, PermissionsRequester permissionsRequester,
      SandboxChannel sandboxChannel, WifiManager wifiManager) {
    // A null plugin from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.wifiPointsInfoServicePlugin(broadcastManager, permissionsRequester, sandboxChannel, wifiManager));
  }
}
