/*
 * Fills the dependency map, LanguagesFlowRouter and NavigatorHolder fields of a
 * LanguagesFlowFragment, in the same way as the delete-account flow injector but with a different
 * router type. The providers are stored at construction and read only inside injectMembers, once
 * per provider per call.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages;

import com.github.terrakok.cicerone.NavigatorHolder;

import java.util.Map;

import dagger.MembersInjector;

import dependencies.AppDependencies;

import javax.inject.Provider;

public final class LanguagesFlowFragment_MembersInjector implements MembersInjector<LanguagesFlowFragment> {
    private final Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider;
    private final Provider<NavigatorHolder> navigatorHolderProvider;
    private final Provider<LanguagesFlowRouter> routerProvider;

    public LanguagesFlowFragment_MembersInjector(Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider, Provider<LanguagesFlowRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.routerProvider = routerProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
    }

    public static MembersInjector<LanguagesFlowFragment> create(Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider, Provider<LanguagesFlowRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
        return new LanguagesFlowFragment_MembersInjector(dependenciesProvider, routerProvider, navigatorHolderProvider);
    }

    /**
     * Assigns the map reference as given. The key type restricts entries to AppDependencies
     * subclasses mapped to AppDependencies values, but nothing here checks that each value is an
     * instance of its key class.
     */
    public static void injectDependencies(LanguagesFlowFragment languagesFlowFragment, Map<Class<? extends AppDependencies>, AppDependencies> map) {
        languagesFlowFragment.dependencies = map;
    }

    public static void injectNavigatorHolder(LanguagesFlowFragment languagesFlowFragment, NavigatorHolder navigatorHolder) {
        languagesFlowFragment.navigatorHolder = navigatorHolder;
    }

    public static void injectRouter(LanguagesFlowFragment languagesFlowFragment, LanguagesFlowRouter languagesFlowRouter) {
        languagesFlowFragment.router = languagesFlowRouter;
    }

    /**
     * The raw Map cast on the provider result is unchecked. The router is set before
     * navigatorHolder, so a get that throws leaves the later fields unset.
     */
    public void injectMembers(LanguagesFlowFragment languagesFlowFragment) {
        injectDependencies(languagesFlowFragment, (Map) this.dependenciesProvider.get());
        injectRouter(languagesFlowFragment, (LanguagesFlowRouter) this.routerProvider.get());
        injectNavigatorHolder(languagesFlowFragment, (NavigatorHolder) this.navigatorHolderProvider.get());
    }
}
