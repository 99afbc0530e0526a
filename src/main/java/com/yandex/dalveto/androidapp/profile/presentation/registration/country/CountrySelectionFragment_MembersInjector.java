/*
 * Injects a CountrySelectionFragment with a ViewModelProvider.Factory and a RegistrationTracker.
 * Both providers are kept from create or the constructor; injectMembers pulls one value from each
 * and passes it to the static inject methods. Those methods assign the fragment fields directly,
 * so the fields need package visibility.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.country;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySelectionFragment_MembersInjector implements MembersInjector<CountrySelectionFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<RegistrationTracker> registrationTrackerProvider;

    public CountrySelectionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<RegistrationTracker> registrationTrackerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.registrationTrackerProvider = registrationTrackerProvider;
    }

    public static MembersInjector<CountrySelectionFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<RegistrationTracker> registrationTrackerProvider) {
        return new CountrySelectionFragment_MembersInjector(viewModelFactoryProvider, registrationTrackerProvider
        );
    }

    public static void injectViewModelFactory(
            CountrySelectionFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Can be called on its own to set or replace only the tracker, without touching the view-model
     * factory.
     */
    public static void injectRegistrationTracker(
            CountrySelectionFragment instance, RegistrationTracker registrationTracker) {
        instance.registrationTracker = registrationTracker;
    }

    /**
     * Sets the factory before the tracker; each call re-queries both providers, so the fields end
     * up holding whatever the providers return at that moment.
     */
    @Override
    public void injectMembers(CountrySelectionFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectRegistrationTracker(instance, registrationTrackerProvider.get());
    }
}
