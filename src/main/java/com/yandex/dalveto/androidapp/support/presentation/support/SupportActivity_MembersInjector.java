/*
 * Fills the navigatorHolder field of a SupportActivity that already exists, drawing it from a
 * provider. injectMembers reads the provider and delegates the assignment to the static setter.
 */
package com.yandex.dalveto.androidapp.support.presentation.support;

import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
    private final Provider<SupportNavigatorHolder> navigatorHolderProvider;

    public SupportActivity_MembersInjector(Provider<SupportNavigatorHolder> navigatorHolderProvider) {
        this.navigatorHolderProvider = navigatorHolderProvider;
    }

    public void injectMembers(SupportActivity instance) {
        // The provider is read on each call, so whether activities share one holder depends on how
        // the provider is scoped.
        injectNavigatorHolder(instance, navigatorHolderProvider.get());
    }

    public static MembersInjector<SupportActivity> create(Provider<SupportNavigatorHolder> navigatorHolderProvider) {
        return new SupportActivity_MembersInjector(navigatorHolderProvider);
    }

    public static void injectNavigatorHolder(SupportActivity instance, SupportNavigatorHolder navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
    }
}
