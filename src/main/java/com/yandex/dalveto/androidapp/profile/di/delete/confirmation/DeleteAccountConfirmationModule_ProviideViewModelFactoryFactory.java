/*
 * Wraps the module's ViewModel factory method. get() takes a map of ViewModel classes to providers
 * from its provider and hands it to the module. The component skips this wrapper and calls the
 * static proviideViewModelFactory directly with a freshly built map on each injection.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.confirmation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory implements Factory {
    private final DeleteAccountConfirmationModule module;

    private final Provider viewModelsProvider;

    public DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory(
        DeleteAccountConfirmationModule module,
        Provider viewModelsProvider) {
        this.module = module;
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The raw Map cast assumes the provider yields the class-to-provider map. Another type
        // fails with a ClassCastException, and a null map goes to the module unchecked.
        return proviideViewModelFactory(module, (Map) viewModelsProvider.get());
    }

    public static DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory create(
        DeleteAccountConfirmationModule module,
        Provider viewModelsProvider) {
        return new DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory(module, viewModelsProvider);
    }

    public static ViewModelProvider.Factory proviideViewModelFactory(
        DeleteAccountConfirmationModule instance,
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        // Only the module's result is null-checked, and a null result throws a
        // NullPointerException.
        return (ViewModelProvider.Factory) Preconditions.checkNotNullFromProvides(instance.proviideViewModelFactory(viewModels));
    }
}
