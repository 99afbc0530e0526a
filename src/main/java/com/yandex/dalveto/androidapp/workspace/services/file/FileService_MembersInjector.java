/*
 * Dagger members injector for FileService that sets its local broadcast manager and application
 * context. The constructor keeps both providers, and injectMembers calls each one once per call,
 * broadcast manager first. The values go to static setters that assign the fields directly, so
 * FileService must expose those fields to this package.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.content.Context;
import android.support.v4.a.LocalBroadcastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileService_MembersInjector implements MembersInjector<FileService> {
    private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

    private final Provider<Context> applicationContextProvider;

    public FileService_MembersInjector(Provider<LocalBroadcastManager> localBroadcastManagerProvider, Provider<Context> applicationContextProvider) {
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public void injectMembers(FileService instance) {
        // If the broadcast manager provider throws, the context is never requested and the
        // applicationContext field keeps its prior value.
        injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());

        injectApplicationContext(instance, applicationContextProvider.get());
    }

    public static MembersInjector<FileService> create(Provider<LocalBroadcastManager> localBroadcastManagerProvider, Provider<Context> applicationContextProvider) {
        return new FileService_MembersInjector(localBroadcastManagerProvider, applicationContextProvider);
    }

    public static void injectLocalBroadcastManager(FileService instance, LocalBroadcastManager localBroadcastManager) {
        instance.localBroadcastManager = localBroadcastManager;
    }

    /**
     * Any Context passed is stored as is.
     */
    public static void injectApplicationContext(FileService instance, Context applicationContext) {
        instance.applicationContext = applicationContext;
    }
}
