package com.yandex.dalveto.androidapp.profile.di.delete.confirmation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Wraps the module's proviideViewModelFactory method. The component calls the static method with a
 * map it builds itself instead of going through get().
 */
public final class DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory implements e_2 {
    private final DeleteAccountConfirmationModule module;

    private final a_2 viewModelsProvider;

    public DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory(
        DeleteAccountConfirmationModule module,
        a_2 viewModelsProvider) {
        this.module = module;
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The raw Map cast does not check entry types. A wrong key or value only shows up when the
        // module's factory uses it.
        return proviideViewModelFactory(module, (Map) viewModelsProvider.get());
    }

    public static DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory create(
        DeleteAccountConfirmationModule module,
        a_2 viewModelsProvider) {
        return new DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory(module, viewModelsProvider);
    }

    public static ViewModelProvider.Factory proviideViewModelFactory(
        DeleteAccountConfirmationModule instance,
        Map<Class<? extends ViewModel>, a_2> viewModels) {
        return (ViewModelProvider.Factory) i_2.e(instance.proviideViewModelFactory(viewModels));
    }
}
