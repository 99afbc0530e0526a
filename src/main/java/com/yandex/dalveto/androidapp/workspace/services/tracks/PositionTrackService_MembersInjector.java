/*
 * Dagger members injector that hands PositionTrackService a workspace client request strategy: the
 * provider is stored at construction, injectMembers takes one strategy from it per call, and the
 * static setter assigns it to the field directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.tracks;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;

import javax.inject.Provider;

public final class PositionTrackService_MembersInjector implements MembersInjector<PositionTrackService> {
    private final Provider<WorkspaceClientRequestStrategy> requestStrategyProvider;

    public PositionTrackService_MembersInjector(Provider<WorkspaceClientRequestStrategy> requestStrategyProvider) {
        this.requestStrategyProvider = requestStrategyProvider;
    }

    @Override
    public void injectMembers(PositionTrackService instance) {
        injectRequestStrategy(instance, requestStrategyProvider.get());
    }

    public static MembersInjector<PositionTrackService> create(Provider<WorkspaceClientRequestStrategy> requestStrategyProvider) {
        return new PositionTrackService_MembersInjector(requestStrategyProvider);
    }

    /**
     * The setter does no checks, so a null strategy is stored as given.
     */
    public static void injectRequestStrategy(PositionTrackService instance, WorkspaceClientRequestStrategy requestStrategy) {
        instance.requestStrategy = requestStrategy;
    }
}
