/*
 * Builds InstallerSourceInteractorImpl objects for Dagger by pairing an InstallerInfoProvider with
 * an InstallationSourceInfoRepository. Both providers are stored at construction, and each get
 * resolves them in that order and passes them to newInstance, which also serves callers that
 * already hold both dependencies.
 */
package com.yandex.dalveto.androidapp.installsource.domain.intaractors;

import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProvider;
import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallerSourceInteractorImpl_Factory implements Factory {
    private final Provider installerInfoProvider;
    private final Provider repositoryProvider;

    public InstallerSourceInteractorImpl_Factory(Provider installerInfoProvider, Provider repositoryProvider) {
        this.installerInfoProvider = installerInfoProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InstallerSourceInteractorImpl_Factory create(Provider installerInfoProvider, Provider repositoryProvider) {
        return new InstallerSourceInteractorImpl_Factory(installerInfoProvider, repositoryProvider);
    }

    public static InstallerSourceInteractorImpl newInstance(InstallerInfoProvider installerInfoProvider, InstallationSourceInfoRepository installationSourceInfoRepository) {
        return new InstallerSourceInteractorImpl(installerInfoProvider, installationSourceInfoRepository);
    }

    @Override
    public InstallerSourceInteractorImpl get() {
        // Each dependency is fetched anew on every get, and the casts assume the providers yield
        // the declared types; any other type fails here with ClassCastException.
        return newInstance((InstallerInfoProvider) this.installerInfoProvider.get(), (InstallationSourceInfoRepository) this.repositoryProvider.get());
    }
}
