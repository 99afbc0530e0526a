/*
 * Dagger factory for PositionTrackService that holds providers for the request strategy and the
 * sandbox channel. get resolves both providers on each call and builds a new service through
 * newInstance. That new service registers its own "position:track" listener and owns a separate
 * subscription container. create only stores the providers.
 */
package com.yandex.dalveto.androidapp.workspace.services.tracks;

import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionTrackService_Factory implements Factory<PositionTrackService> {
    private final Provider<WorkspaceClientRequestStrategy> requestStrategyProvider;
    private final Provider<SandboxChannel> sandboxChannelProvider;

    public PositionTrackService_Factory(Provider<WorkspaceClientRequestStrategy> requestStrategyProvider, Provider<SandboxChannel> sandboxChannelProvider) {
        this.requestStrategyProvider = requestStrategyProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    @Override
    public PositionTrackService get() {
        // Each call constructs a new service, so calling it twice on the same channel registers a
        // second listener.
        return newInstance(requestStrategyProvider.get(), sandboxChannelProvider.get());
    }

    public static PositionTrackService_Factory create(Provider<WorkspaceClientRequestStrategy> requestStrategyProvider, Provider<SandboxChannel> sandboxChannelProvider) {
        return new PositionTrackService_Factory(requestStrategyProvider, sandboxChannelProvider);
    }

    public static PositionTrackService newInstance(WorkspaceClientRequestStrategy requestStrategy, SandboxChannel sandboxChannel) {
        return new PositionTrackService(requestStrategy, sandboxChannel);
    }
}
