/*
 * Fills the viewModelFactory and navigatorHolder fields of an OtherFragment that already exists,
 * drawing each from its own provider. injectMembers reads both providers and calls the two static
 * setters in turn.
 */
package com.yandex.dalveto.androidapp.support.presentation.other;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<SupportNavigatorHolder> navigatorHolderProvider;

    public OtherFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SupportNavigatorHolder> navigatorHolderProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
    }

    public void injectMembers(OtherFragment instance) {
        // The view model factory is assigned before the navigator holder, and both are set before
        // the call returns.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectNavigatorHolder(instance, navigatorHolderProvider.get());
    }

    public static MembersInjector<OtherFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SupportNavigatorHolder> navigatorHolderProvider) {
        return new OtherFragment_MembersInjector(viewModelFactoryProvider, navigatorHolderProvider);
    }

    /**
     * These setters write the fragment fields directly, so those fields must not be private.
     */
    public static void injectViewModelFactory(OtherFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigatorHolder(OtherFragment instance, SupportNavigatorHolder navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
    }
}
