/*
 * Supplies the ViewModelProvider.Factory built by NewbieSurveyModule.provideViewModelFactory to
 * the Dagger graph. The factory holds the module and a provider of a map from ViewModel class to a
 * Provider for that class. Each get fetches the map and passes it through the static
 * provideViewModelFactory, which throws if the module returns null. The map's values are
 * Providers, so the map itself holds no ViewModel instances.
 */
package com.yandex.dalveto.androidapp.survey.newbie.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewbieSurveyModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final NewbieSurveyModule module;

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public NewbieSurveyModule_ProvideViewModelFactoryFactory(NewbieSurveyModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    public static NewbieSurveyModule_ProvideViewModelFactoryFactory create(
            NewbieSurveyModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new NewbieSurveyModule_ProvideViewModelFactoryFactory(module, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(NewbieSurveyModule module,
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // A null result from the module throws here instead of being handed on to anything that
        // asks for the factory.
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(map));
    }

    @Override public ViewModelProvider.Factory get() {
        // The map is fetched on each get and handed to the module as it is, so every call gives
        // the module a fresh chance to build a factory.
        return provideViewModelFactory(module, mapProvider.get());
    }
}
