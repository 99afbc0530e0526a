/*
 * Dagger factory for ClientInfoService. get() pulls a context, workspace and sandbox channel from
 * its providers and passes them to the service constructor. Because that constructor calls
 * channel.onRequest, every get() call also registers another listener on whichever channel the
 * provider returns.
 */
package com.yandex.dalveto.androidapp.workspace.services.clientinfo;

import android.content.Context;

import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientInfoService_Factory implements Factory<ClientInfoService> {
    private final Provider<SandboxChannel> appChannelProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Workspace> workspaceProvider;

    /**
     * Parameters arrive as context, workspace, channel, which differs from the field declaration
     * order. create and newInstance follow this parameter order, so generated callers must pass
     * them in this sequence.
     */
    public ClientInfoService_Factory(Provider<Context> contextProvider, Provider<Workspace> workspaceProvider, Provider<SandboxChannel> appChannelProvider) {
        super();
        this.contextProvider = contextProvider;
        this.workspaceProvider = workspaceProvider;
        this.appChannelProvider = appChannelProvider;
    }

    public static ClientInfoService_Factory create(Provider<Context> contextProvider, Provider<Workspace> workspaceProvider, Provider<SandboxChannel> appChannelProvider) {
        return new ClientInfoService_Factory(contextProvider, workspaceProvider, appChannelProvider);
    }

    /**
     * Static entry point that skips the providers, for code that already holds the three
     * dependencies.
     */
    public static ClientInfoService newInstance(Context context, Workspace workspace, SandboxChannel appChannel) {
        return new ClientInfoService(context, workspace, appChannel);
    }

    @Override
    public ClientInfoService get() {
        // The providers are queried on every call, and the service is not cached, so repeated
        // calls build separate instances.
        return newInstance(this.contextProvider.get(), this.workspaceProvider.get(), this.appChannelProvider.get());
    }
}
