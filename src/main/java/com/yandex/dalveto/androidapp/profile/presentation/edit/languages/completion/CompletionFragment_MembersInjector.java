/*
 * Sets the ViewModelProvider.Factory field of a CompletionFragment from one provider, read anew on
 * each injectMembers call.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionFragment_MembersInjector implements MembersInjector<CompletionFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CompletionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Each call builds a new injector around the same provider; nothing is read from it until
     * injectMembers runs.
     */
    public static MembersInjector<CompletionFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CompletionFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * This is a direct field write, so the target field cannot be private. Null is stored as
     * given, and an earlier factory is replaced.
     */
    public static void injectViewModelFactory(CompletionFragment completionFragment, ViewModelProvider.Factory factory) {
        completionFragment.viewModelFactory = factory;
    }

    public void injectMembers(CompletionFragment completionFragment) {
        injectViewModelFactory(completionFragment, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
    }
}
