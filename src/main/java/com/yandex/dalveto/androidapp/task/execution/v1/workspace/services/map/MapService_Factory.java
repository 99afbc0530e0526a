/*
 * Dagger factory for MapService. get() builds a new MapService from the current values of three
 * providers: view, workspace and sandbox channel. create and newInstance offer the same
 * construction without holding a factory instance.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapService_Factory implements Factory<MapService> {
  private final Provider<MapServiceView> viewProvider;

  private final Provider<Workspace> workspaceProvider;

  private final Provider<SandboxChannel> appChannelProvider;

  public MapService_Factory(Provider<MapServiceView> viewProvider,
      Provider<Workspace> workspaceProvider, Provider<SandboxChannel> appChannelProvider) {
    this.viewProvider = viewProvider;
    this.workspaceProvider = workspaceProvider;
    this.appChannelProvider = appChannelProvider;
  }

  /**
   * Each call queries all three providers again and builds a separate MapService, so instances are
   * not shared between calls.
   */
  @Override
  public MapService get() {
    return newInstance(viewProvider.get(), workspaceProvider.get(), appChannelProvider.get());
  }

  public static MapService_Factory create(Provider<MapServiceView> viewProvider,
      Provider<Workspace> workspaceProvider, Provider<SandboxChannel> appChannelProvider) {
    return new MapService_Factory(viewProvider, workspaceProvider, appChannelProvider);
  }

  /** Proxies {@link MapService#MapService(MapServiceView, Workspace, SandboxChannel)}. */
  public static MapService newInstance(MapServiceView view, Workspace workspace,
      SandboxChannel appChannel) {
    return new MapService(view, workspace, appChannel);
  }
}
