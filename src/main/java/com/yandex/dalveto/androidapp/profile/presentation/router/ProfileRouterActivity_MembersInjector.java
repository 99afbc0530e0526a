/*
 * Fills a ProfileRouterActivity with a ProfileEditingRepository, a ProfileNavigatorHolder and a
 * class-keyed map of AppDependencies. The three providers are stored once via create or the
 * constructor. injectMembers pulls a value from each and writes it through a static inject method
 * straight into the activity's field. Unlike RegistrationFlowActivity_MembersInjector, the map is
 * injected last, after the repository and the navigator holder.
 */
package com.yandex.dalveto.androidapp.profile.presentation.router;

import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;

import java.util.Map;

import dagger.MembersInjector;

import dependencies.AppDependencies;

import javax.inject.Provider;

public final class ProfileRouterActivity_MembersInjector implements MembersInjector<ProfileRouterActivity> {
    private final Provider<ProfileEditingRepository> profileEditingRepositoryProvider;
    private final Provider<ProfileNavigatorHolder> profileNavigatorHolderProvider;
    /**
     * Typed with the wildcard key Class<? extends AppDependencies>; Java generics are invariant,
     * so a Provider of any other map type cannot be passed to the constructor.
     */
    private final Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider;

    public ProfileRouterActivity_MembersInjector(Provider<ProfileEditingRepository> profileEditingRepositoryProvider, Provider<ProfileNavigatorHolder> profileNavigatorHolderProvider, Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider) {
        this.profileEditingRepositoryProvider = profileEditingRepositoryProvider;
        this.profileNavigatorHolderProvider = profileNavigatorHolderProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static MembersInjector<ProfileRouterActivity> create(
            Provider<ProfileEditingRepository> profileEditingRepositoryProvider,
            Provider<ProfileNavigatorHolder> profileNavigatorHolderProvider,
            Provider<Map<Class<? extends AppDependencies>, AppDependencies>> dependenciesProvider) {
        return new ProfileRouterActivity_MembersInjector(profileEditingRepositoryProvider, profileNavigatorHolderProvider, dependenciesProvider
        );
    }

    public static void injectProfileEditingRepository(
            ProfileRouterActivity instance, ProfileEditingRepository profileEditingRepository) {
        instance.profileEditingRepository = profileEditingRepository;
    }

    public static void injectProfileNavigatorHolder(
            ProfileRouterActivity instance, ProfileNavigatorHolder profileNavigatorHolder) {
        instance.profileNavigatorHolder = profileNavigatorHolder;
    }

    /**
     * Assigns the map itself, not a copy, so later changes to that map are seen by the activity.
     */
    public static void injectDependencies(
            ProfileRouterActivity instance,
            Map<Class<? extends AppDependencies>, AppDependencies> dependencies) {
        instance.dependencies = dependencies;
    }

    /**
     * Each provider is queried once per call; injecting again overwrites all three fields.
     */
    @Override
    public void injectMembers(ProfileRouterActivity instance) {
        injectProfileEditingRepository(instance, profileEditingRepositoryProvider.get());
        injectProfileNavigatorHolder(instance, profileNavigatorHolderProvider.get());
        injectDependencies(instance, dependenciesProvider.get());
    }
}
