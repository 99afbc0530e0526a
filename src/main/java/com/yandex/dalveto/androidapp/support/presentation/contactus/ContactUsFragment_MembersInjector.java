/*
 * Dagger member injector for ContactUsFragment that writes viewModelFactory and contactUsConfig
 * into the fragment's public fields. Each injectMembers call asks both providers for a value,
 * view-model factory first, so a provider that builds new objects gives each fragment its own. The
 * static inject methods each set one field from a value the caller already has.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsFragment_MembersInjector
implements MembersInjector<ContactUsFragment> {
    private final Provider<ContactUsConfig> contactUsConfigProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Argument order matters: the first provider is for the view-model factory and the second for
     * the config, the same order create takes.
     */
    public ContactUsFragment_MembersInjector(Provider<ViewModelProvider.Factory> provider, Provider<ContactUsConfig> provider2) {
        this.viewModelFactoryProvider = provider;
        this.contactUsConfigProvider = provider2;
    }

    public static MembersInjector<ContactUsFragment> create(Provider<ViewModelProvider.Factory> provider, Provider<ContactUsConfig> provider2) {
        return new ContactUsFragment_MembersInjector(provider, provider2);
    }

    public static void injectContactUsConfig(ContactUsFragment contactUsFragment, ContactUsConfig contactUsConfig) {
        contactUsFragment.contactUsConfig = contactUsConfig;
    }

    public static void injectViewModelFactory(ContactUsFragment contactUsFragment, ViewModelProvider.Factory factory) {
        contactUsFragment.viewModelFactory = factory;
    }

    public void injectMembers(ContactUsFragment contactUsFragment) {
        ContactUsFragment_MembersInjector.injectViewModelFactory(contactUsFragment, this.viewModelFactoryProvider.get());
        ContactUsFragment_MembersInjector.injectContactUsConfig(contactUsFragment, this.contactUsConfigProvider.get());
    }
}
