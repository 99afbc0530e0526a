package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager;

import java.util.Map;

import rf.b_2;

import dependencies.AppDependencies;

import zg.a_2;

/**
 * Sets four fields of AvailableTasksTabsFragment by direct assignment. Those fields must stay
 * non-private and visible from this package, or this class stops compiling.
 */
public final class AvailableTasksTabsFragment_MembersInjector implements b_2 {
    private final a_2 dependenciesProvider;
    private final a_2 bookmarkedTasksCountManagerProvider;
    private final a_2 availableTasksTabsPreferenceProvider;
    private final a_2 tooltipsInteractorProvider;

    public AvailableTasksTabsFragment_MembersInjector(a_2 dependenciesProvider, a_2 bookmarkedTasksCountManagerProvider, a_2 availableTasksTabsPreferenceProvider, a_2 tooltipsInteractorProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.bookmarkedTasksCountManagerProvider = bookmarkedTasksCountManagerProvider;
        this.availableTasksTabsPreferenceProvider = availableTasksTabsPreferenceProvider;
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    }

    public static b_2 create(a_2 dependenciesProvider, a_2 bookmarkedTasksCountManagerProvider, a_2 availableTasksTabsPreferenceProvider, a_2 tooltipsInteractorProvider) {
        return new AvailableTasksTabsFragment_MembersInjector(dependenciesProvider, bookmarkedTasksCountManagerProvider, availableTasksTabsPreferenceProvider, tooltipsInteractorProvider);
    }

    /**
     * Each static inject method sets one field on its own and can be called without a built
     * injector. None of them checks the instance or the value for null.
     */
    public static void injectAvailableTasksTabsPreference(AvailableTasksTabsFragment instance, AvailableTasksTabsPreferences availableTasksTabsPreference) {
        instance.availableTasksTabsPreference = availableTasksTabsPreference;
    }

    public static void injectBookmarkedTasksCountManager(AvailableTasksTabsFragment instance, BookmarkedTasksCountManager bookmarkedTasksCountManager) {
        instance.bookmarkedTasksCountManager = bookmarkedTasksCountManager;
    }

    public static void injectDependencies(AvailableTasksTabsFragment instance, Map<Class<? extends AppDependencies>, AppDependencies> dependencies) {
        instance.dependencies = dependencies;
    }

    public static void injectTooltipsInteractor(AvailableTasksTabsFragment instance, TooltipsInteractor tooltipsInteractor) {
        instance.tooltipsInteractor = tooltipsInteractor;
    }

    /**
     * Untyped entry point. Passing anything other than an AvailableTasksTabsFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((AvailableTasksTabsFragment)instance);
    }

    public void injectMembers(AvailableTasksTabsFragment instance) {
        // Sets dependencies first, then the count manager, the preferences and the tooltips,
        // reading each source once per injection. The Map cast is unchecked, so wrong key or value
        // types surface only when the map is used.
        injectDependencies(instance, (Map)this.dependenciesProvider.get());
        injectBookmarkedTasksCountManager(instance, (BookmarkedTasksCountManager)this.bookmarkedTasksCountManagerProvider.get());
        injectAvailableTasksTabsPreference(instance, (AvailableTasksTabsPreferences)this.availableTasksTabsPreferenceProvider.get());
        injectTooltipsInteractor(instance, (TooltipsInteractor)this.tooltipsInteractorProvider.get());
    }
}
