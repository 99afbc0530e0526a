/*
 * Fills the viewModelFactory field of a SupportFragment that already exists, drawing it from a
 * provider. injectMembers reads the provider once per call and delegates to the static setter.
 */
package com.yandex.dalveto.androidapp.support.presentation.support;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SupportFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public void injectMembers(SupportFragment instance) {
        // Each call asks the provider again, so re-injecting replaces the field with whatever the
        // provider returns at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static MembersInjector<SupportFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SupportFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(SupportFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
