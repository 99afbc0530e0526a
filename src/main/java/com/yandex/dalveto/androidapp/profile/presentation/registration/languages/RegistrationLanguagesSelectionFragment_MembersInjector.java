/*
 * Injects a RegistrationLanguagesSelectionFragment with a ViewModelFactory from the ya package and
 * a RegistrationTracker. The two providers are held from create or the constructor, and
 * injectMembers asks each for a value and assigns it to the fragment through the static inject
 * methods.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.languages;

import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;

import dagger.MembersInjector;

import ya.ViewModelFactory;

import javax.inject.Provider;

public final class RegistrationLanguagesSelectionFragment_MembersInjector implements MembersInjector<RegistrationLanguagesSelectionFragment> {
    /**
     * Typed to ya.ViewModelFactory rather than ViewModelProvider.Factory, so the provider passed
     * in and the fragment field must use that same type.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<RegistrationTracker> registrationTrackerProvider;

    public RegistrationLanguagesSelectionFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<RegistrationTracker> registrationTrackerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.registrationTrackerProvider = registrationTrackerProvider;
    }

    public static MembersInjector<RegistrationLanguagesSelectionFragment> create(
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<RegistrationTracker> registrationTrackerProvider) {
        return new RegistrationLanguagesSelectionFragment_MembersInjector(viewModelFactoryProvider, registrationTrackerProvider
        );
    }

    public static void injectViewModelFactory(
            RegistrationLanguagesSelectionFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRegistrationTracker(
            RegistrationLanguagesSelectionFragment instance, RegistrationTracker registrationTracker) {
        instance.registrationTracker = registrationTracker;
    }

    /**
     * Sets the factory first, then the tracker; both are direct field writes, so the fragment's
     * fields must stay visible to this package.
     */
    @Override
    public void injectMembers(RegistrationLanguagesSelectionFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectRegistrationTracker(instance, registrationTrackerProvider.get());
    }
}
