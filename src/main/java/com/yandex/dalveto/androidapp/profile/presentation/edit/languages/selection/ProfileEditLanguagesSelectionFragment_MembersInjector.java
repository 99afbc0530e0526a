/*
 * Sets the viewModelFactory field of a ProfileEditLanguagesSelectionFragment from one provider
 * each time injectMembers runs.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages.selection;

import dagger.MembersInjector;

import ya.ViewModelFactory;

import javax.inject.Provider;

public final class ProfileEditLanguagesSelectionFragment_MembersInjector implements MembersInjector<ProfileEditLanguagesSelectionFragment> {
    /**
     * Typed to ViewModelFactory from ya rather than ViewModelProvider.Factory as in the other
     * fragment injectors here. Because generics are invariant, a provider of the AndroidX
     * interface type cannot be passed in.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public ProfileEditLanguagesSelectionFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ProfileEditLanguagesSelectionFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new ProfileEditLanguagesSelectionFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(ProfileEditLanguagesSelectionFragment profileEditLanguagesSelectionFragment, ViewModelFactory viewModelFactory) {
        profileEditLanguagesSelectionFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * The cast matches the provider's own type argument, and a null result is assigned without a
     * check.
     */
    public void injectMembers(ProfileEditLanguagesSelectionFragment profileEditLanguagesSelectionFragment) {
        injectViewModelFactory(profileEditLanguagesSelectionFragment, (ViewModelFactory) this.viewModelFactoryProvider.get());
    }
}
