/*
 * Wraps ProfileEditModule.provideViewModelFactory as a Provider of ViewModelProvider.Factory. It
 * is given the module and a provider of a map from ViewModel class to that class's provider. get()
 * fetches the map and lets the module build the factory from it. The static
 * provideViewModelFactory serves callers that already hold a map.
 */
package com.yandex.dalveto.androidapp.profile.di.edit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProfileEditModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final ProfileEditModule module;

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ProfileEditModule_ProvideViewModelFactoryFactory(ProfileEditModule module,
                                                              Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The map is fetched anew on every get(), so each factory sees what mapProvider returns at
        // that moment.
        return provideViewModelFactory(module, mapProvider.get());
    }

    public static ProfileEditModule_ProvideViewModelFactoryFactory create(
            ProfileEditModule module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new ProfileEditModule_ProvideViewModelFactoryFactory(module, mapProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(ProfileEditModule instance,
                                                              Map<Class<? extends ViewModel>,
                                                              Provider<ViewModel>> viewModels) {
        // A null returned by the module fails here with an exception instead of being given to a
        // fragment as its ViewModel factory.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(viewModels));
    }
}
