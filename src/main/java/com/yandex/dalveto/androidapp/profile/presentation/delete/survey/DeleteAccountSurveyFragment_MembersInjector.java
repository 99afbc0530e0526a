/*
 * Sets the ViewModelProvider.Factory field of a DeleteAccountSurveyFragment from a single
 * provider, calling get on it each time injectMembers runs.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.survey;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountSurveyFragment_MembersInjector implements MembersInjector<DeleteAccountSurveyFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DeleteAccountSurveyFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Returns a new injector on each call; the provider is stored, not read.
     */
    public static MembersInjector<DeleteAccountSurveyFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DeleteAccountSurveyFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * Writes the field directly, so the fragment's viewModelFactory cannot be private. Null is
     * accepted, and any earlier value is overwritten.
     */
    public static void injectViewModelFactory(DeleteAccountSurveyFragment deleteAccountSurveyFragment, ViewModelProvider.Factory factory) {
        deleteAccountSurveyFragment.viewModelFactory = factory;
    }

    public void injectMembers(DeleteAccountSurveyFragment deleteAccountSurveyFragment) {
        injectViewModelFactory(deleteAccountSurveyFragment, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
    }
}
