/*
 * Sets ContactUsActivity.navigatorHolder from a Provider through Dagger's MembersInjector.
 * injectMembers asks the provider for a value on each call and writes it straight into the public
 * field, which is why that field is not private; the static injectNavigatorHolder does the same
 * write with a value the caller already has.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus;

import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsActivity_MembersInjector
implements MembersInjector<ContactUsActivity> {
    private final Provider<SupportNavigatorHolder> navigatorHolderProvider;

    public ContactUsActivity_MembersInjector(Provider<SupportNavigatorHolder> provider) {
        this.navigatorHolderProvider = provider;
    }

    public static MembersInjector<ContactUsActivity> create(Provider<SupportNavigatorHolder> provider) {
        return new ContactUsActivity_MembersInjector(provider);
    }

    public static void injectNavigatorHolder(ContactUsActivity contactUsActivity, SupportNavigatorHolder supportNavigatorHolder) {
        contactUsActivity.navigatorHolder = supportNavigatorHolder;
    }

    public void injectMembers(ContactUsActivity contactUsActivity) {
        ContactUsActivity_MembersInjector.injectNavigatorHolder(contactUsActivity, this.navigatorHolderProvider.get());
    }
}
