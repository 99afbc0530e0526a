/*
 * Dagger Factory for the language selection ViewModelProvider.Factory. get() takes the map from
 * ViewModel class to Provider out of mapProvider and hands it to
 * LanguageSelectionModule.provideViewModelFactory. create builds this factory from the module and
 * the map provider, and the static provideViewModelFactory can be called directly with a ready
 * map.
 */
package com.yandex.dalveto.androidapp.profile.di.language;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class LanguageSelectionModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {

    private final LanguageSelectionModule module;

    /**
     * Holding a Provider rather than the map itself delays building the map until get() runs.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public LanguageSelectionModule_ProvideViewModelFactoryFactory(
            LanguageSelectionModule languageSelectionModule,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = languageSelectionModule;
        this.mapProvider = mapProvider;
    }

    public static LanguageSelectionModule_ProvideViewModelFactoryFactory create(
            LanguageSelectionModule languageSelectionModule,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new LanguageSelectionModule_ProvideViewModelFactoryFactory(languageSelectionModule, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(
            LanguageSelectionModule languageSelectionModule,
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        ViewModelProvider.Factory factory = languageSelectionModule.provideViewModelFactory(map);
        // A null from the module raises a NullPointerException here instead of being returned.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override // javax.inject.Provider
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(this.module, this.mapProvider.get());
    }
}
