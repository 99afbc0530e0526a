/*
 * Fills four fields of an AvailableTasksTabsFragment after the fragment already exists, instead of
 * through a constructor. injectMembers reads each stored provider once and assigns the value with
 * one of the static inject methods, which write the fragment's fields directly. Those writes
 * compile only because the fragment's fields are not private and this class sits in the same
 * package.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager;

import java.util.Map;

import dagger.MembersInjector;

import dependencies.AppDependencies;

import javax.inject.Provider;

public final class AvailableTasksTabsFragment_MembersInjector implements MembersInjector {
    private final Provider dependenciesProvider;
    private final Provider bookmarkedTasksCountManagerProvider;
    private final Provider availableTasksTabsPreferenceProvider;
    private final Provider tooltipsInteractorProvider;

    public AvailableTasksTabsFragment_MembersInjector(Provider dependenciesProvider, Provider bookmarkedTasksCountManagerProvider, Provider availableTasksTabsPreferenceProvider, Provider tooltipsInteractorProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.bookmarkedTasksCountManagerProvider = bookmarkedTasksCountManagerProvider;
        this.availableTasksTabsPreferenceProvider = availableTasksTabsPreferenceProvider;
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    }

    /**
     * Returns the MembersInjector interface rather than the concrete class, so callers see only
     * injectMembers.
     */
    public static MembersInjector create(Provider dependenciesProvider, Provider bookmarkedTasksCountManagerProvider, Provider availableTasksTabsPreferenceProvider, Provider tooltipsInteractorProvider) {
        return new AvailableTasksTabsFragment_MembersInjector(dependenciesProvider, bookmarkedTasksCountManagerProvider, availableTasksTabsPreferenceProvider, tooltipsInteractorProvider);
    }

    public static void injectAvailableTasksTabsPreference(AvailableTasksTabsFragment instance, AvailableTasksTabsPreferences availableTasksTabsPreference) {
        instance.availableTasksTabsPreference = availableTasksTabsPreference;
    }

    public static void injectBookmarkedTasksCountManager(AvailableTasksTabsFragment instance, BookmarkedTasksCountManager bookmarkedTasksCountManager) {
        instance.bookmarkedTasksCountManager = bookmarkedTasksCountManager;
    }

    /**
     * The map is keyed by AppDependencies subtypes, and each value is typed only as
     * AppDependencies. Nothing here checks that a value is an instance of its key's class.
     */
    public static void injectDependencies(AvailableTasksTabsFragment instance, Map<Class<? extends AppDependencies>, AppDependencies> dependencies) {
        instance.dependencies = dependencies;
    }

    public static void injectTooltipsInteractor(AvailableTasksTabsFragment instance, TooltipsInteractor tooltipsInteractor) {
        instance.tooltipsInteractor = tooltipsInteractor;
    }

    /**
     * Bridges the untyped MembersInjector call. Passing anything other than an
     * AvailableTasksTabsFragment throws ClassCastException before any field is set.
     */
    public void injectMembers(Object instance) {
        injectMembers((AvailableTasksTabsFragment)instance);
    }

    /**
     * Assigns in a fixed order, dependencies first and tooltips last. If a provider throws, the
     * fields before it are already written and the ones after it stay unset.
     */
    public void injectMembers(AvailableTasksTabsFragment instance) {
        // The cast is to the raw Map, so the key and value types are not checked at runtime. A
        // wrong element type surfaces only when the fragment reads the map.
        injectDependencies(instance, (Map)this.dependenciesProvider.get());
        injectBookmarkedTasksCountManager(instance, (BookmarkedTasksCountManager)this.bookmarkedTasksCountManagerProvider.get());
        injectAvailableTasksTabsPreference(instance, (AvailableTasksTabsPreferences)this.availableTasksTabsPreferenceProvider.get());
        injectTooltipsInteractor(instance, (TooltipsInteractor)this.tooltipsInteractorProvider.get());
    }
}
