/*
 * Dagger members injector that gives NetworkWorkspaceService its application context:
 * injectMembers reads the stored provider once per call and passes the Context to the static
 * setter, which assigns the field directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.network;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkWorkspaceService_MembersInjector implements MembersInjector<NetworkWorkspaceService> {
    private final Provider<Context> applicationContextProvider;

    public NetworkWorkspaceService_MembersInjector(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public void injectMembers(NetworkWorkspaceService instance) {
        // Injecting the same instance twice replaces the field with whatever the provider returns
        // the second time.
        injectApplicationContext(instance, applicationContextProvider.get());
    }

    public static MembersInjector<NetworkWorkspaceService> create(Provider<Context> applicationContextProvider) {
        return new NetworkWorkspaceService_MembersInjector(applicationContextProvider);
    }

    public static void injectApplicationContext(NetworkWorkspaceService instance, Context applicationContext) {
        instance.applicationContext = applicationContext;
    }
}
