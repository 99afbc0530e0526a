/*
 * Supplies the ViewModelProvider.Factory for the create-goal screen. get() resolves the map from
 * ViewModel classes to their providers, passes it to the module's provideViewModelFactory and
 * rejects a null result.
 */
package com.yandex.dalveto.androidapp.goals.earnings.di.create;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateEarningsGoalModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final CreateEarningsGoalModule module;
    /**
     * Map keyed by ViewModel class; each value is a Provider, so the ViewModels themselves are
     * only built when the resulting factory asks for them.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public CreateEarningsGoalModule_ProvideViewModelFactoryFactory(
            CreateEarningsGoalModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    public static CreateEarningsGoalModule_ProvideViewModelFactoryFactory create(
            CreateEarningsGoalModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new CreateEarningsGoalModule_ProvideViewModelFactoryFactory(module, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(
            CreateEarningsGoalModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // Throws NullPointerException instead of returning null if the module method yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(module, mapProvider.get());
    }
}
