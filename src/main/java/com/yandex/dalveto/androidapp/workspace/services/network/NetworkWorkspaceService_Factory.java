/*
 * Dagger factory that builds NetworkWorkspaceService from a context provider and a sandbox channel
 * provider. get resolves both providers on every call and passes the values to newInstance. Each
 * call therefore yields a new service that registers its own "network:info" listener on the
 * channel it received. create wraps providers without resolving them, and newInstance builds
 * directly from ready values.
 */
package com.yandex.dalveto.androidapp.workspace.services.network;

import android.content.Context;

import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkWorkspaceService_Factory implements Factory<NetworkWorkspaceService> {
    private final Provider<Context> contextProvider;
    private final Provider<SandboxChannel> appChannelProvider;

    public NetworkWorkspaceService_Factory(Provider<Context> contextProvider, Provider<SandboxChannel> appChannelProvider) {
        this.contextProvider = contextProvider;
        this.appChannelProvider = appChannelProvider;
    }

    @Override
    public NetworkWorkspaceService get() {
        // Providers are resolved here, at get time, not when the factory is constructed.
        return newInstance(contextProvider.get(), appChannelProvider.get());
    }

    public static NetworkWorkspaceService_Factory create(Provider<Context> contextProvider, Provider<SandboxChannel> appChannelProvider) {
        return new NetworkWorkspaceService_Factory(contextProvider, appChannelProvider);
    }

    public static NetworkWorkspaceService newInstance(Context context, SandboxChannel appChannel) {
        return new NetworkWorkspaceService(context, appChannel);
    }
}
