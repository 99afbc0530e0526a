/*
 * Dagger factory that turns a pool manager and source-tracking preferences into an
 * accept-suggestion use case by delegating to
 * RegularTaskSuggestionModule.acceptTaskSuggestionUseCase. get reads both providers and calls the
 * static helper, which rejects a null result. The factory itself does not cache, so the component
 * wraps it in DoubleCheck to keep one use case per component.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.AcceptTaskSuggestionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_AcceptTaskSuggestionUseCaseFactory implements Factory<AcceptTaskSuggestionUseCase> {
  private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

  private final Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider;

  public RegularTaskSuggestionModule_AcceptTaskSuggestionUseCaseFactory(
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider) {
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
  }

  @Override
  public AcceptTaskSuggestionUseCase get() {
    // The pool manager is fetched before the preferences, and each get builds a new use case from
    // whatever the providers return at that moment.
    return acceptTaskSuggestionUseCase(taskSuitePoolsManagerProvider.get(), sourceTrackingPrefsProvider.get());
  }

  public static RegularTaskSuggestionModule_AcceptTaskSuggestionUseCaseFactory create(
      Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider) {
    return new RegularTaskSuggestionModule_AcceptTaskSuggestionUseCaseFactory(taskSuitePoolsManagerProvider, sourceTrackingPrefsProvider);
  }

  public static AcceptTaskSuggestionUseCase acceptTaskSuggestionUseCase(
      TaskSuitePoolsManager taskSuitePoolsManager, SourceTrackingPrefs sourceTrackingPrefs) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this static helper, including get, never receive null.
    return Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.acceptTaskSuggestionUseCase(taskSuitePoolsManager, sourceTrackingPrefs));
  }
}
