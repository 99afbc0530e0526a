/*
 * Dagger members injector that sets the API requests processor on a ProxyWorkspaceService. create
 * and the constructor only store the provider, and nothing is fetched until injectMembers runs.
 * That method calls get once and passes the result to the static setter, which writes the field
 * directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.proxy;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;

import javax.inject.Provider;

public final class ProxyWorkspaceService_MembersInjector implements MembersInjector<ProxyWorkspaceService> {
    private final Provider<DalvetoApiRequestsProcessor> dalvetoApiRequestsProcessorProvider;

    public ProxyWorkspaceService_MembersInjector(Provider<DalvetoApiRequestsProcessor> dalvetoApiRequestsProcessorProvider) {
        this.dalvetoApiRequestsProcessorProvider = dalvetoApiRequestsProcessorProvider;
    }

    @Override
    public void injectMembers(ProxyWorkspaceService instance) {
        // The processor is resolved at injection time, not when this injector is built, so
        // building the injector needs no processor to exist yet.
        injectDalvetoApiRequestsProcessor(instance, dalvetoApiRequestsProcessorProvider.get());
    }

    public static MembersInjector<ProxyWorkspaceService> create(Provider<DalvetoApiRequestsProcessor> dalvetoApiRequestsProcessorProvider) {
        return new ProxyWorkspaceService_MembersInjector(dalvetoApiRequestsProcessorProvider);
    }

    public static void injectDalvetoApiRequestsProcessor(ProxyWorkspaceService instance, DalvetoApiRequestsProcessor dalvetoApiRequestsProcessor) {
        instance.dalvetoApiRequestsProcessor = dalvetoApiRequestsProcessor;
    }
}
