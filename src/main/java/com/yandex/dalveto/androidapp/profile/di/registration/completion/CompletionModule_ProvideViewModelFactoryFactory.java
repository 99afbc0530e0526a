/*
 * Supplies the ViewModelProvider.Factory for the completion screen. get fetches the map from
 * presenter class to presenter provider and passes it to the module's provideViewModelFactory. A
 * null result is rejected with NullPointerException.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.completion;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompletionModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final CompletionModule module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public CompletionModule_ProvideViewModelFactoryFactory(CompletionModule completionModule, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.module = completionModule;
        this.viewModelsProvider = viewModelsProvider;
    }

    public static CompletionModule_ProvideViewModelFactoryFactory create(CompletionModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        return new CompletionModule_ProvideViewModelFactoryFactory(module, viewModelsProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(CompletionModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return (ViewModelProvider.Factory) Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModels));
    }

    @Override // javax.inject.Provider
    public ViewModelProvider.Factory get() {
        // Reading the map does not build a presenter, because its values are providers; the raw
        // Map cast only drops the generic types.
        return provideViewModelFactory(module, (Map) viewModelsProvider.get());
    }
}
