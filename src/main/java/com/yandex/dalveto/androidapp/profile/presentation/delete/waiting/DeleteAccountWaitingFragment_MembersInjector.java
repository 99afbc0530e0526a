/*
 * Sets the Router of a DeleteAccountWaitingFragment from one provider each time injectMembers
 * runs. The field takes the core navigation Router type, not a flow router class like the ones the
 * flow fragments' injectors use.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.waiting;

import com.yandex.crowd.core.navigation.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountWaitingFragment_MembersInjector implements MembersInjector<DeleteAccountWaitingFragment> {
    private final Provider<Router> routerProvider;

    public DeleteAccountWaitingFragment_MembersInjector(Provider<Router> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<DeleteAccountWaitingFragment> create(Provider<Router> routerProvider) {
        return new DeleteAccountWaitingFragment_MembersInjector(routerProvider);
    }

    public static void injectRouter(DeleteAccountWaitingFragment deleteAccountWaitingFragment, Router router) {
        deleteAccountWaitingFragment.router = router;
    }

    /**
     * get runs on every injectMembers call, so injecting the same fragment twice replaces the
     * router with whatever the provider returns the second time.
     */
    public void injectMembers(DeleteAccountWaitingFragment deleteAccountWaitingFragment) {
        injectRouter(deleteAccountWaitingFragment, (Router) this.routerProvider.get());
    }
}
