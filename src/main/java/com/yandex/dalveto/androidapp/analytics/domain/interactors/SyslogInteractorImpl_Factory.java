/*
 * Builds SyslogInteractorImpl objects for Dagger injection. The factory keeps two providers; on
 * each get call it pulls a repository and a file store from them and passes both to newInstance.
 * create only wraps the constructor, and newInstance can be called directly when both dependencies
 * are already at hand.
 */
package com.yandex.dalveto.androidapp.analytics.domain.interactors;

import com.yandex.dalveto.androidapp.analytics.domain.gateways.SyslogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.FileStore;

public final class SyslogInteractorImpl_Factory implements Factory {
    private final Provider syslogRepositoryProvider;
    private final Provider fileStoreProvider;

    public SyslogInteractorImpl_Factory(Provider syslogRepositoryProvider, Provider fileStoreProvider) {
        this.syslogRepositoryProvider = syslogRepositoryProvider;
        this.fileStoreProvider = fileStoreProvider;
    }

    public static SyslogInteractorImpl_Factory create(Provider syslogRepositoryProvider, Provider fileStoreProvider) {
        return new SyslogInteractorImpl_Factory(syslogRepositoryProvider, fileStoreProvider);
    }

    public static SyslogInteractorImpl newInstance(SyslogRepository repository, FileStore fileStore) {
        return new SyslogInteractorImpl(repository, fileStore);
    }

    @Override
    public SyslogInteractorImpl get() {
        // Each call builds a new interactor; the factory caches nothing, so any sharing depends on
        // what the providers return.
        return newInstance((SyslogRepository) syslogRepositoryProvider.get(), (FileStore) fileStoreProvider.get());
    }
}
