/*
 * Same wiring as the accept-use-case factory, but routed through
 * RegularTaskSuggestionModule.Companion. get fetches the pool manager and source-tracking
 * preferences from their providers and passes them to the companion's acceptTaskSuggestionUseCase.
 * Nothing is cached here, so each get yields a fresh result unless the caller wraps the factory in
 * a memoising provider such as DoubleCheck.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.AcceptTaskSuggestionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_Companion_AcceptTaskSuggestionUseCaseFactory implements Factory<AcceptTaskSuggestionUseCase> {
  private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

  private final Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider;

  public RegularTaskSuggestionModule_Companion_AcceptTaskSuggestionUseCaseFactory(
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider) {
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
  }

  @Override
  public AcceptTaskSuggestionUseCase get() {
    // Both providers are read on every get, manager first and preferences second.
    return acceptTaskSuggestionUseCase(taskSuitePoolsManagerProvider.get(), sourceTrackingPrefsProvider.get());
  }

  public static RegularTaskSuggestionModule_Companion_AcceptTaskSuggestionUseCaseFactory create(
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider) {
    return new RegularTaskSuggestionModule_Companion_AcceptTaskSuggestionUseCaseFactory(taskSuitePoolsManagerProvider, sourceTrackingPrefsProvider);
  }

  public static AcceptTaskSuggestionUseCase acceptTaskSuggestionUseCase(
      TaskSuitePoolsManager taskSuitePoolsManager, SourceTrackingPrefs sourceTrackingPrefs) {
    // A null from the companion method becomes a NullPointerException here instead of spreading
    // into the object graph.
    return Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.Companion.acceptTaskSuggestionUseCase(taskSuitePoolsManager, sourceTrackingPrefs));
  }
}
