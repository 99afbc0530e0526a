/*
 * Dagger factory for ProxyWorkspaceService that holds one provider for each constructor argument:
 * the app environment, the API request processor, the workspace and the sandbox channel. get takes
 * a value from each provider in that order and passes them to newInstance, so every call
 * constructs a new service. Whether two services share the same dependencies depends on how the
 * providers are scoped. create only stores the four providers, and newInstance builds the service
 * from values that are already available.
 */
package com.yandex.dalveto.androidapp.workspace.services.proxy;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProxyWorkspaceService_Factory implements Factory<ProxyWorkspaceService> {
    private final Provider<AppEnv> appEnvProvider;
    private final Provider<DalvetoApiRequestsProcessor> dalvetoApiRequestsProcessorProvider;
    private final Provider<Workspace> workspaceProvider;
    private final Provider<SandboxChannel> appChannelProvider;

    public ProxyWorkspaceService_Factory(Provider<AppEnv> appEnvProvider, Provider<DalvetoApiRequestsProcessor> dalvetoApiRequestsProcessorProvider, Provider<Workspace> workspaceProvider, Provider<SandboxChannel> appChannelProvider) {
        this.appEnvProvider = appEnvProvider;
        this.dalvetoApiRequestsProcessorProvider = dalvetoApiRequestsProcessorProvider;
        this.workspaceProvider = workspaceProvider;
        this.appChannelProvider = appChannelProvider;
    }

    @Override
    public ProxyWorkspaceService get() {
        // Resolution happens only here, so the factory can be created before any of its
        // dependencies can be supplied.
        return newInstance(appEnvProvider.get(), dalvetoApiRequestsProcessorProvider.get(), workspaceProvider.get(), appChannelProvider.get());
    }

    public static ProxyWorkspaceService_Factory create(Provider<AppEnv> appEnvProvider, Provider<DalvetoApiRequestsProcessor> dalvetoApiRequestsProcessorProvider, Provider<Workspace> workspaceProvider, Provider<SandboxChannel> appChannelProvider) {
        return new ProxyWorkspaceService_Factory(appEnvProvider, dalvetoApiRequestsProcessorProvider, workspaceProvider, appChannelProvider);
    }

    /**
     * Arguments are passed to the service constructor in the same order they are received.
     */
    public static ProxyWorkspaceService newInstance(AppEnv appEnv, DalvetoApiRequestsProcessor dalvetoApiRequestsProcessor, Workspace workspace, SandboxChannel appChannel) {
        return new ProxyWorkspaceService(appEnv, dalvetoApiRequestsProcessor, workspace, appChannel);
    }
}
