/*
 * Builds a MapService from three providers. The static create method only wraps the providers, and
 * no provider is queried until get is called. get then pulls one value from each provider, in the
 * order view, workspace, channel, and passes them to the static newInstance, which calls the
 * constructor directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapService_Factory implements Factory<MapService> {
    private final Provider<MapServiceView> viewProvider;
    private final Provider<Workspace> workspaceProvider;
    private final Provider<SandboxChannel> appChannelProvider;

    public MapService_Factory(
            Provider<MapServiceView> viewProvider,
            Provider<Workspace> workspaceProvider,
            Provider<SandboxChannel> appChannelProvider
    ) {
        this.viewProvider = viewProvider;
        this.workspaceProvider = workspaceProvider;
        this.appChannelProvider = appChannelProvider;
    }

    public static MapService_Factory create(
            Provider<MapServiceView> viewProvider,
            Provider<Workspace> workspaceProvider,
            Provider<SandboxChannel> appChannelProvider
    ) {
        return new MapService_Factory(viewProvider, workspaceProvider, appChannelProvider);
    }

    public static MapService newInstance(
            MapServiceView view,
            Workspace workspace,
            SandboxChannel appChannel
    ) {
        return new MapService(view, workspace, appChannel);
    }

    @Override
    public MapService get() {
        // Each call constructs a new MapService, and this factory keeps no instance between calls.
        return newInstance(viewProvider.get(), workspaceProvider.get(), appChannelProvider.get());
    }
}
