/*
 * Supplies the ViewModelProvider.Factory for the earnings-goal viewing screen. It mirrors the
 * create-goal version but is bound to EarningsGoalModule, whose provideViewModelFactory receives
 * the resolved ViewModel map.
 */
package com.yandex.dalveto.androidapp.goals.earnings.di.view;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningsGoalModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final EarningsGoalModule module;
    /**
     * Each map value stays a Provider, so resolving the map here does not yet construct any
     * presenter.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public EarningsGoalModule_ProvideViewModelFactoryFactory(
            EarningsGoalModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    public static EarningsGoalModule_ProvideViewModelFactoryFactory create(
            EarningsGoalModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new EarningsGoalModule_ProvideViewModelFactoryFactory(module, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(
            EarningsGoalModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(map));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Resolves the map on every call and asks the module for a new factory; a null result
        // raises NullPointerException in the helper.
        return provideViewModelFactory(module, mapProvider.get());
    }
}
