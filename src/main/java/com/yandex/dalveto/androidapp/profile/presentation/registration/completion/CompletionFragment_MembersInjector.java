/*
 * Sets the ViewModelProvider.Factory field of a CompletionFragment: on each injectMembers call,
 * the provider given to create or the constructor is asked for a factory, and the static
 * injectViewModelFactory assigns it.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.completion;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionFragment_MembersInjector implements MembersInjector<CompletionFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CompletionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<CompletionFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CompletionFragment_MembersInjector(viewModelFactoryProvider
        );
    }

    /**
     * Assigns the fragment field directly, so that field must remain non-private and in this
     * package for the assignment to compile.
     */
    public static void injectViewModelFactory(
            CompletionFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(CompletionFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
