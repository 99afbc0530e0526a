/*
 * Builds the SynchronousDataInitializer from a SyncExperimentsInteractor and a
 * LanguagesInteractor, each taken from its own provider when get runs and then passed to the
 * module. The providers are only read in get, so neither interactor is obtained until an
 * initializer is requested, and each get requests both again.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationCoreModule_ProvideSyncronousDataInitializerFactory implements Factory<SynchronousDataInitializer> {
    private final ApplicationCoreModule module;
    /**
     * Raw provider expected to yield a SyncExperimentsInteractor; the cast in get is the only
     * check on that.
     */
    private final Provider syncExperimentsInteractorProvider;
    /**
     * Raw provider expected to yield a LanguagesInteractor, checked the same way by its cast in
     * get.
     */
    private final Provider languagesInteractorProvider;

    public ApplicationCoreModule_ProvideSyncronousDataInitializerFactory(ApplicationCoreModule module, Provider syncExperimentsInteractorProvider, Provider languagesInteractorProvider) {
        this.module = module;
        this.syncExperimentsInteractorProvider = syncExperimentsInteractorProvider;
        this.languagesInteractorProvider = languagesInteractorProvider;
    }

    public static ApplicationCoreModule_ProvideSyncronousDataInitializerFactory create(ApplicationCoreModule module, Provider syncExperimentsInteractorProvider, Provider languagesInteractorProvider) {
        return new ApplicationCoreModule_ProvideSyncronousDataInitializerFactory(module, syncExperimentsInteractorProvider, languagesInteractorProvider);
    }

    /**
     * The module's result goes through checkNotNull, so a null initializer throws
     * NullPointerException instead of being injected.
     */
    public static SynchronousDataInitializer provideSyncronousDataInitializer(ApplicationCoreModule instance, SyncExperimentsInteractor syncExperimentsInteractor, LanguagesInteractor languagesInteractor) {
        return Preconditions.checkNotNull(instance.provideSyncronousDataInitializer(syncExperimentsInteractor, languagesInteractor));
    }

    @Override
    public SynchronousDataInitializer get() {
        // The experiments provider is read before the languages provider, matching the parameter
        // order of the module method.
        return provideSyncronousDataInitializer(module, (SyncExperimentsInteractor) syncExperimentsInteractorProvider.get(), (LanguagesInteractor) languagesInteractorProvider.get());
    }
}
