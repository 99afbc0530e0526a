/*
 * Fills three fields of a DeleteAccountFlowFragment from providers: the dependency map keyed by
 * AppDependencies subclass, the flow router and the NavigatorHolder. The constructor and create
 * only store the providers, and nothing is fetched until injectMembers runs. That method calls get
 * on each provider once per call and hands each result to the matching static setter. The setters
 * write package-visible fields directly, so a caller can also set one field without any provider.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete;

import com.github.terrakok.cicerone.NavigatorHolder;

import java.util.Map;

import dagger.MembersInjector;

import dependencies.AppDependencies;

import javax.inject.Provider;

public final class DeleteAccountFlowFragment_MembersInjector implements MembersInjector<DeleteAccountFlowFragment> {
    /**
     * Fields are declared in a different order from the constructor parameters, which are
     * dependencies, router, then navigator holder; create forwards its arguments in that parameter
     * order.
     */
    private final Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider;
    private final Provider<NavigatorHolder> navigatorHolderProvider;
    private final Provider<DeleteAccountFlowRouter> routerProvider;

    public DeleteAccountFlowFragment_MembersInjector(Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider, Provider<DeleteAccountFlowRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.routerProvider = routerProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
    }

    public static MembersInjector<DeleteAccountFlowFragment> create(Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider, Provider<DeleteAccountFlowRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
        return new DeleteAccountFlowFragment_MembersInjector(dependenciesProvider, routerProvider, navigatorHolderProvider);
    }

    public static void injectDependencies(DeleteAccountFlowFragment deleteAccountFlowFragment, Map<Class<? extends AppDependencies>, AppDependencies> map) {
        deleteAccountFlowFragment.dependencies = map;
    }

    public static void injectNavigatorHolder(DeleteAccountFlowFragment deleteAccountFlowFragment, NavigatorHolder navigatorHolder) {
        deleteAccountFlowFragment.navigatorHolder = navigatorHolder;
    }

    public static void injectRouter(DeleteAccountFlowFragment deleteAccountFlowFragment, DeleteAccountFlowRouter deleteAccountFlowRouter) {
        deleteAccountFlowFragment.router = deleteAccountFlowRouter;
    }

    public void injectMembers(DeleteAccountFlowFragment deleteAccountFlowFragment) {
        // The raw Map cast drops the generic key and value types unchecked. A null from the
        // provider is stored as is, since no setter checks its argument.
        injectDependencies(deleteAccountFlowFragment, (Map) this.dependenciesProvider.get());
        injectRouter(deleteAccountFlowFragment, (DeleteAccountFlowRouter) this.routerProvider.get());
        injectNavigatorHolder(deleteAccountFlowFragment, (NavigatorHolder) this.navigatorHolderProvider.get());
    }
}
