/*
 * Sets the nine dependency fields of a MapAvailableTasksFetcher from javax.inject Provider
 * objects, through Dagger's MembersInjector interface. The constructor only stores one Provider
 * per dependency. Each injectMembers call then asks every provider for a value with get() and
 * writes it through the matching static inject method, in a fixed order. The static inject methods
 * can also be called on their own to set a single field. The providers are raw types, so each
 * value is cast to its field type at the point of assignment, and a provider of the wrong type
 * fails there with ClassCastException.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Needs MapAvailableTasksFetcher's target fields to be reachable from this package, because every
 * inject method assigns them directly rather than through setters.
 */
public final class MapAvailableTasksFetcher_MembersInjector implements MembersInjector {
    /**
     * Each field holds the provider, not the dependency itself, so a new get() happens on every
     * injectMembers call. Whether instances are shared depends on how each provider is scoped.
     */
    private final Provider taskSuitePoolAPIRequestsProvider;
    /**
     * Despite its name, this field is a Provider that yields a DynamicPricingDataProvider, not a
     * DynamicPricingDataProvider itself.
     */
    private final Provider dynamicPricingDataProvider;
    private final Provider taskSuitePoolsManagerProvider;
    private final Provider assignmentExecutionRepositoryProvider;
    private final Provider assignmentManagerProvider;
    private final Provider taskSuiteExecutionsApiRequestsProvider;
    private final Provider settingsInteractorProvider;
    private final Provider languagesInteractorProvider;
    private final Provider workerPrefsProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is created until
     * injectMembers runs.
     */
    public MapAvailableTasksFetcher_MembersInjector(Provider taskSuitePoolAPIRequestsProvider, Provider dynamicPricingDataProvider, Provider taskSuitePoolsManagerProvider, Provider assignmentExecutionRepositoryProvider, Provider assignmentManagerProvider, Provider taskSuiteExecutionsApiRequestsProvider, Provider settingsInteractorProvider, Provider languagesInteractorProvider, Provider workerPrefsProvider) {
        this.taskSuitePoolAPIRequestsProvider = taskSuitePoolAPIRequestsProvider;
        this.dynamicPricingDataProvider = dynamicPricingDataProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
        this.assignmentManagerProvider = assignmentManagerProvider;
        this.taskSuiteExecutionsApiRequestsProvider = taskSuiteExecutionsApiRequestsProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.languagesInteractorProvider = languagesInteractorProvider;
        this.workerPrefsProvider = workerPrefsProvider;
    }

    /**
     * All nine parameters share the raw Provider type, so swapping two arguments still compiles.
     * The mistake only surfaces later, as a ClassCastException inside injectMembers.
     */
    public static MembersInjector create(Provider taskSuitePoolAPIRequestsProvider, Provider dynamicPricingDataProvider, Provider taskSuitePoolsManagerProvider, Provider assignmentExecutionRepositoryProvider, Provider assignmentManagerProvider, Provider taskSuiteExecutionsApiRequestsProvider, Provider settingsInteractorProvider, Provider languagesInteractorProvider, Provider workerPrefsProvider) {
        return new MapAvailableTasksFetcher_MembersInjector(taskSuitePoolAPIRequestsProvider, dynamicPricingDataProvider, taskSuitePoolsManagerProvider, assignmentExecutionRepositoryProvider, assignmentManagerProvider, taskSuiteExecutionsApiRequestsProvider, settingsInteractorProvider, languagesInteractorProvider, workerPrefsProvider);
    }

    /**
     * Assigns whatever it is given, null included, and performs no check on the argument.
     */
    public static void injectAssignmentExecutionRepository(MapAvailableTasksFetcher mapAvailableTasksFetcher, AssignmentExecutionRepository assignmentExecutionRepository) {
        mapAvailableTasksFetcher.assignmentExecutionRepository = assignmentExecutionRepository;
    }

    public static void injectAssignmentManager(MapAvailableTasksFetcher mapAvailableTasksFetcher, AssignmentManager assignmentManager) {
        mapAvailableTasksFetcher.assignmentManager = assignmentManager;
    }

    public static void injectDynamicPricingDataProvider(MapAvailableTasksFetcher mapAvailableTasksFetcher, DynamicPricingDataProvider dynamicPricingDataProvider) {
        mapAvailableTasksFetcher.dynamicPricingDataProvider = dynamicPricingDataProvider;
    }

    public static void injectLanguagesInteractor(MapAvailableTasksFetcher mapAvailableTasksFetcher, LanguagesInteractor languagesInteractor) {
        mapAvailableTasksFetcher.languagesInteractor = languagesInteractor;
    }

    public static void injectSettingsInteractor(MapAvailableTasksFetcher mapAvailableTasksFetcher, SettingsInteractor settingsInteractor) {
        mapAvailableTasksFetcher.settingsInteractor = settingsInteractor;
    }

    public static void injectTaskSuiteExecutionsApiRequests(MapAvailableTasksFetcher mapAvailableTasksFetcher, TaskSuiteExecutionsApiRequests taskSuiteExecutionsApiRequests) {
        mapAvailableTasksFetcher.taskSuiteExecutionsApiRequests = taskSuiteExecutionsApiRequests;
    }

    public static void injectTaskSuitePoolAPIRequests(MapAvailableTasksFetcher mapAvailableTasksFetcher, TaskSuitePoolAPIRequests taskSuitePoolAPIRequests) {
        mapAvailableTasksFetcher.taskSuitePoolAPIRequests = taskSuitePoolAPIRequests;
    }

    public static void injectTaskSuitePoolsManager(MapAvailableTasksFetcher mapAvailableTasksFetcher, TaskSuitePoolsManager taskSuitePoolsManager) {
        mapAvailableTasksFetcher.taskSuitePoolsManager = taskSuitePoolsManager;
    }

    public static void injectWorkerPrefs(MapAvailableTasksFetcher mapAvailableTasksFetcher, WorkerPrefs workerPrefs) {
        mapAvailableTasksFetcher.workerPrefs = workerPrefs;
    }

    /**
     * Bridge for the raw MembersInjector interface. Passing anything other than a
     * MapAvailableTasksFetcher throws ClassCastException here, before any field is touched.
     */
    public void injectMembers(Object instance) {
        injectMembers((MapAvailableTasksFetcher) instance);
    }

    /**
     * Resolves and assigns each dependency in this order. If a provider's get() throws, the fields
     * earlier in the list are already set and the later ones keep their previous values.
     */
    public void injectMembers(MapAvailableTasksFetcher mapAvailableTasksFetcher) {
        injectTaskSuitePoolAPIRequests(mapAvailableTasksFetcher, (TaskSuitePoolAPIRequests) this.taskSuitePoolAPIRequestsProvider.get());
        injectDynamicPricingDataProvider(mapAvailableTasksFetcher, (DynamicPricingDataProvider) this.dynamicPricingDataProvider.get());
        injectTaskSuitePoolsManager(mapAvailableTasksFetcher, (TaskSuitePoolsManager) this.taskSuitePoolsManagerProvider.get());
        injectAssignmentExecutionRepository(mapAvailableTasksFetcher, (AssignmentExecutionRepository) this.assignmentExecutionRepositoryProvider.get());
        injectAssignmentManager(mapAvailableTasksFetcher, (AssignmentManager) this.assignmentManagerProvider.get());
        injectTaskSuiteExecutionsApiRequests(mapAvailableTasksFetcher, (TaskSuiteExecutionsApiRequests) this.taskSuiteExecutionsApiRequestsProvider.get());
        injectSettingsInteractor(mapAvailableTasksFetcher, (SettingsInteractor) this.settingsInteractorProvider.get());
        injectLanguagesInteractor(mapAvailableTasksFetcher, (LanguagesInteractor) this.languagesInteractorProvider.get());
        injectWorkerPrefs(mapAvailableTasksFetcher, (WorkerPrefs) this.workerPrefsProvider.get());
    }
}
