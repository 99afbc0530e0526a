/*
 * Resolves four providers in a fixed order, AppEnv first, then the assignment variables, the
 * requests processor and the SandboxChannel. get() then hands them to
 * AssignmentBuilder.Module.Companion.proxyServicePlugin through the static proxyServicePlugin
 * method, which throws NullPointerException if the module returns null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the proxy ServicePlugin, built from AppEnv, the assignment variables, a
 * DalvetoApiRequestsProcessor and the SandboxChannel.
 */
public final class AssignmentBuilder_Module_Companion_ProxyServicePluginFactory implements Factory<ServicePlugin> {
    /**
     * Among the factories in this package, only this one takes AppEnv.
     */
    private final Provider<AppEnv> appEnvProvider;

    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    /**
     * Supplies the DalvetoApiRequestsProcessor that is passed to the module as the third argument.
     * No other factory in this package takes this type.
     */
    private final Provider<DalvetoApiRequestsProcessor> requestsProcessorProvider;

    private final Provider<SandboxChannel> sandboxChannelProvider;

    /**
     * Only stores the providers, so AppEnv and the requests processor are not resolved until get()
     * runs.
     */
    public AssignmentBuilder_Module_Companion_ProxyServicePluginFactory(Provider<AppEnv> appEnvProvider, Provider<AssignmentVariables> assignmentVariablesProvider, Provider<DalvetoApiRequestsProcessor> requestsProcessorProvider, Provider<SandboxChannel> sandboxChannelProvider) {
        this.appEnvProvider = appEnvProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.requestsProcessorProvider = requestsProcessorProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    /**
     * Builds a new plugin on every call, resolving all four providers each time.
     */
    @Override
    public ServicePlugin get() {
        return proxyServicePlugin(appEnvProvider.get(), assignmentVariablesProvider.get(), requestsProcessorProvider.get(), sandboxChannelProvider.get());
    }

    public static AssignmentBuilder_Module_Companion_ProxyServicePluginFactory create(Provider<AppEnv> appEnvProvider, Provider<AssignmentVariables> assignmentVariablesProvider, Provider<DalvetoApiRequestsProcessor> requestsProcessorProvider, Provider<SandboxChannel> sandboxChannelProvider) {
        return new AssignmentBuilder_Module_Companion_ProxyServicePluginFactory(appEnvProvider, assignmentVariablesProvider, requestsProcessorProvider, sandboxChannelProvider);
    }

    /**
     * Callable directly with ready instances. checkNotNullFromProvides returns the plugin
     * unchanged or throws on null.
     */
    public static ServicePlugin proxyServicePlugin(AppEnv appEnv, AssignmentVariables assignmentVariables, DalvetoApiRequestsProcessor requestsProcessor, SandboxChannel sandboxChannel) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.proxyServicePlugin(appEnv, assignmentVariables, requestsProcessor, sandboxChannel));
    }
}
