/*
 * Builds a ProjectRateConditionsChecker by taking one instance from each of five dependency
 * providers and passing them, with the WorkerModule, to the module's
 * provideProjectRateConditionsChecker. The constructor and create only store the module and the
 * providers, and no dependency is resolved until get runs. Each get call resolves all five
 * providers again and calls the module again, so this factory holds no instance of its own. A null
 * result from the module ends in a NullPointerException instead of reaching the caller.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvideProjectRateConditionsCheckerFactory implements Factory<ProjectRateConditionsChecker> {
  /**
   * Module whose provide method builds the result; both get and the static provide method call it,
   * and the factory never replaces it.
   */
  private final WorkerModule module;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  private final Provider<RatingGatherPrefs> ratingGatherPreferencesProvider;

  public WorkerModule_ProvideProjectRateConditionsCheckerFactory(WorkerModule module,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<RatingGatherPrefs> ratingGatherPreferencesProvider) {
    this.module = module;
    this.dateTimeProvider = dateTimeProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
    this.ratingGatherPreferencesProvider = ratingGatherPreferencesProvider;
  }

  @Override
  public ProjectRateConditionsChecker get() {
    // Providers are resolved in the module method's parameter order: date-time, pool provider,
    // derived-data resolver, assignment repository, rating preferences.
    return provideProjectRateConditionsChecker(module, dateTimeProvider.get(), taskSuitePoolProvider.get(), taskDerivedDataResolverProvider.get(), assignmentExecutionRepositoryProvider.get(), ratingGatherPreferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six arguments in the same order and
   * returning a new factory each time.
   */
  public static WorkerModule_ProvideProjectRateConditionsCheckerFactory create(WorkerModule module,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
      Provider<RatingGatherPrefs> ratingGatherPreferencesProvider) {
    return new WorkerModule_ProvideProjectRateConditionsCheckerFactory(module, dateTimeProvider, taskSuitePoolProvider, taskDerivedDataResolverProvider, assignmentExecutionRepositoryProvider, ratingGatherPreferencesProvider);
  }

  public static ProjectRateConditionsChecker provideProjectRateConditionsChecker(WorkerModule instance,
      DateTimeProvider dateTimeProvider, TaskSuitePoolProvider taskSuitePoolProvider,
      CommonTaskDerivedDataResolver taskDerivedDataResolver,
      AssignmentExecutionRepository assignmentExecutionRepository,
      RatingGatherPrefs ratingGatherPreferences) {
    // Preconditions.checkNotNull throws NullPointerException when the module returns null, so a
    // checker obtained here or through get is never null.
    return Preconditions.checkNotNull(instance.provideProjectRateConditionsChecker(dateTimeProvider, taskSuitePoolProvider, taskDerivedDataResolver, assignmentExecutionRepository, ratingGatherPreferences));
  }
}
