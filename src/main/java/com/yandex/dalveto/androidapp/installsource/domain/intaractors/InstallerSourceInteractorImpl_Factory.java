package com.yandex.dalveto.androidapp.installsource.domain.intaractors;

import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProvider;
import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository;

import sf.e_2;

import zg.a_2;

public final class InstallerSourceInteractorImpl_Factory implements e_2 {
    private final a_2 installerInfoProvider;
    private final a_2 repositoryProvider;

    /**
     * Both arguments have the same type, so swapped arguments still compile. The mistake only
     * surfaces as a ClassCastException in get().
     */
    public InstallerSourceInteractorImpl_Factory(a_2 installerInfoProvider, a_2 repositoryProvider) {
        this.installerInfoProvider = installerInfoProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InstallerSourceInteractorImpl_Factory create(a_2 installerInfoProvider, a_2 repositoryProvider) {
        return new InstallerSourceInteractorImpl_Factory(installerInfoProvider, repositoryProvider);
    }

    public static InstallerSourceInteractorImpl newInstance(InstallerInfoProvider installerInfoProvider, InstallationSourceInfoRepository installationSourceInfoRepository) {
        return new InstallerSourceInteractorImpl(installerInfoProvider, installationSourceInfoRepository);
    }

    @Override
    public InstallerSourceInteractorImpl get() {
        // Each call fetches both dependencies and returns a new interactor.
        return newInstance((InstallerInfoProvider) this.installerInfoProvider.get(), (InstallationSourceInfoRepository) this.repositoryProvider.get());
    }
}
