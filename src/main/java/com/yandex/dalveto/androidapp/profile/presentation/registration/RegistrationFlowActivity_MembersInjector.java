/*
 * Fills the injectable fields of a RegistrationFlowActivity from three javax.inject providers: a
 * class-keyed map of AppDependencies, a RegistrationFlowRouter and a Cicerone NavigatorHolder. The
 * providers are stored once through create or the constructor. Each injectMembers call asks every
 * provider for a value and passes it to the matching static inject method, which assigns the
 * activity field directly.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration;

import com.github.terrakok.cicerone.NavigatorHolder;

import java.util.Map;

import dagger.MembersInjector;

import dependencies.AppDependencies;

import javax.inject.Provider;

public final class RegistrationFlowActivity_MembersInjector implements MembersInjector<RegistrationFlowActivity> {
    private final Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider;
    private final Provider<RegistrationFlowRouter> routerProvider;
    private final Provider<NavigatorHolder> navigatorHolderProvider;

    public RegistrationFlowActivity_MembersInjector(Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider, Provider<RegistrationFlowRouter> routerProvider, Provider<NavigatorHolder> navigatorHolderProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.routerProvider = routerProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
    }

    public static MembersInjector<RegistrationFlowActivity> create(
            Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider,
            Provider<RegistrationFlowRouter> routerProvider,
            Provider<NavigatorHolder> navigatorHolderProvider) {
        return new RegistrationFlowActivity_MembersInjector(dependenciesProvider, routerProvider, navigatorHolderProvider
        );
    }

    /**
     * Writes the field directly, so the activity's field must stay visible to this package; making
     * it private breaks this assignment.
     */
    public static void injectDependencies(
            RegistrationFlowActivity instance,
            Map<Class<? extends AppDependencies>, AppDependencies> dependencies) {
        instance.dependencies = dependencies;
    }

    public static void injectRouter(
            RegistrationFlowActivity instance, RegistrationFlowRouter router) {
        instance.router = router;
    }

    public static void injectNavigatorHolder(
            RegistrationFlowActivity instance, NavigatorHolder navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
    }

    /**
     * Assigns dependencies, then the router, then the navigator holder, asking each provider once
     * per call; calling it again on the same activity overwrites all three fields.
     */
    @Override
    public void injectMembers(RegistrationFlowActivity instance) {
        injectDependencies(instance, dependenciesProvider.get());
        injectRouter(instance, routerProvider.get());
        injectNavigatorHolder(instance, navigatorHolderProvider.get());
    }
}
