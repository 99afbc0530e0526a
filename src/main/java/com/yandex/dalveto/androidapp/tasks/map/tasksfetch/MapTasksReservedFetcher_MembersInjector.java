/*
 * Sets the five dependency fields of a MapTasksReservedFetcher from Provider objects, through
 * Dagger's MembersInjector interface. The constructor stores the providers, and injectMembers
 * takes one value from each with get(), casting it to the field type. It assigns each value
 * through a static inject method that writes the field directly. MapTasksReservedFetcher reaches
 * this through WorkerComponent.inject in its own constructor, so the fields are filled before any
 * fetch method runs.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Needs the target fields to be reachable from this package, because the inject methods assign
 * them directly.
 */
public final class MapTasksReservedFetcher_MembersInjector implements MembersInjector {
    private final Provider assignmentExecutionRepositoryProvider;
    private final Provider taskSuitePoolsManagerProvider;
    /**
     * Yields the TaskSuitePoolProvider that the fetcher uses to load pools locally. The field
     * itself is a Provider, not the pool provider.
     */
    private final Provider taskSuitePoolProvider;
    private final Provider settingsInteractorProvider;
    private final Provider commonTaskDerivedDataResolverProvider;

    /**
     * Stores the providers without calling them, so no dependency is created here.
     */
    public MapTasksReservedFetcher_MembersInjector(Provider assignmentExecutionRepositoryProvider, Provider taskSuitePoolsManagerProvider, Provider taskSuitePoolProvider, Provider settingsInteractorProvider, Provider commonTaskDerivedDataResolverProvider) {
        this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
    }

    /**
     * Every parameter shares the raw Provider type, so argument order is checked only by the casts
     * in injectMembers.
     */
    public static MembersInjector create(Provider assignmentExecutionRepositoryProvider, Provider taskSuitePoolsManagerProvider, Provider taskSuitePoolProvider, Provider settingsInteractorProvider, Provider commonTaskDerivedDataResolverProvider) {
        return new MapTasksReservedFetcher_MembersInjector(assignmentExecutionRepositoryProvider, taskSuitePoolsManagerProvider, taskSuitePoolProvider, settingsInteractorProvider, commonTaskDerivedDataResolverProvider);
    }

    /**
     * Assigns the given value, null included, with no check.
     */
    public static void injectAssignmentExecutionRepository(MapTasksReservedFetcher mapTasksReservedFetcher, AssignmentExecutionRepository assignmentExecutionRepository) {
        mapTasksReservedFetcher.assignmentExecutionRepository = assignmentExecutionRepository;
    }

    public static void injectCommonTaskDerivedDataResolver(MapTasksReservedFetcher mapTasksReservedFetcher, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        mapTasksReservedFetcher.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    public static void injectSettingsInteractor(MapTasksReservedFetcher mapTasksReservedFetcher, SettingsInteractor settingsInteractor) {
        mapTasksReservedFetcher.settingsInteractor = settingsInteractor;
    }

    public static void injectTaskSuitePoolProvider(MapTasksReservedFetcher mapTasksReservedFetcher, TaskSuitePoolProvider taskSuitePoolProvider) {
        mapTasksReservedFetcher.taskSuitePoolProvider = taskSuitePoolProvider;
    }

    public static void injectTaskSuitePoolsManager(MapTasksReservedFetcher mapTasksReservedFetcher, TaskSuitePoolsManager taskSuitePoolsManager) {
        mapTasksReservedFetcher.taskSuitePoolsManager = taskSuitePoolsManager;
    }

    /**
     * Passing an object of any other type throws ClassCastException before any field is set.
     */
    public void injectMembers(Object instance) {
        injectMembers((MapTasksReservedFetcher) instance);
    }

    /**
     * If a get() call throws partway through, the fields assigned before it stay set and the later
     * ones keep their previous values.
     */
    public void injectMembers(MapTasksReservedFetcher mapTasksReservedFetcher) {
        injectAssignmentExecutionRepository(mapTasksReservedFetcher, (AssignmentExecutionRepository) this.assignmentExecutionRepositoryProvider.get());
        injectTaskSuitePoolsManager(mapTasksReservedFetcher, (TaskSuitePoolsManager) this.taskSuitePoolsManagerProvider.get());
        injectTaskSuitePoolProvider(mapTasksReservedFetcher, (TaskSuitePoolProvider) this.taskSuitePoolProvider.get());
        injectSettingsInteractor(mapTasksReservedFetcher, (SettingsInteractor) this.settingsInteractorProvider.get());
        injectCommonTaskDerivedDataResolver(mapTasksReservedFetcher, (CommonTaskDerivedDataResolver) this.commonTaskDerivedDataResolverProvider.get());
    }
}
