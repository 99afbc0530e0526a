/*
 * Builds MapDeeplinks from three dependencies, open-maps preferences, dialogs and app-install
 * data, by pulling each from its provider and passing them to the module. The providers are only
 * read inside get, so resolving them waits until a MapDeeplinks is actually requested, and each
 * get asks all three again.
 */
package com.yandex.dalveto.androidapp.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import appinstalls.AppInstallsInteractor;

import dialogs.Dialogs;

import openmaps.MapDeeplinks;

import openmaps.OpenMapsPreferences;

import javax.inject.Provider;

public final class ApplicationCoreModule_ProvideMapDeeplinksFactory implements Factory<MapDeeplinks> {
    private final ApplicationCoreModule module;
    /**
     * All three providers are raw, so the casts in get are the only type checks, and a wrong
     * binding fails there with ClassCastException.
     */
    private final Provider openMapsPreferencesProvider;
    private final Provider dialogsProvider;
    private final Provider appInstallsInteractorProvider;

    public ApplicationCoreModule_ProvideMapDeeplinksFactory(ApplicationCoreModule module, Provider openMapsPreferencesProvider, Provider dialogsProvider, Provider appInstallsInteractorProvider) {
        this.module = module;
        this.openMapsPreferencesProvider = openMapsPreferencesProvider;
        this.dialogsProvider = dialogsProvider;
        this.appInstallsInteractorProvider = appInstallsInteractorProvider;
    }

    public static ApplicationCoreModule_ProvideMapDeeplinksFactory create(ApplicationCoreModule module, Provider openMapsPreferencesProvider, Provider dialogsProvider, Provider appInstallsInteractorProvider) {
        return new ApplicationCoreModule_ProvideMapDeeplinksFactory(module, openMapsPreferencesProvider, dialogsProvider, appInstallsInteractorProvider);
    }

    public static MapDeeplinks provideMapDeeplinks(ApplicationCoreModule instance, OpenMapsPreferences openMapsPreferences, Dialogs dialogs, AppInstallsInteractor appInstallsInteractor) {
        return Preconditions.checkNotNull(instance.provideMapDeeplinks(openMapsPreferences, dialogs, appInstallsInteractor));
    }

    @Override
    public MapDeeplinks get() {
        // Providers are read left to right, preferences, then dialogs, then app installs, matching
        // the module method's parameter order.
        return provideMapDeeplinks(module, (OpenMapsPreferences) openMapsPreferencesProvider.get(), (Dialogs) dialogsProvider.get(), (AppInstallsInteractor) appInstallsInteractorProvider.get());
    }
}
