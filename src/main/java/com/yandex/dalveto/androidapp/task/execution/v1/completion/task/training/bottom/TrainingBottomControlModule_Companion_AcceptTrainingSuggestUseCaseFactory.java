/*
 * Provides an AcceptTrainingSuggestUseCase as the non-Companion factory in this package does, but
 * forwards to TrainingBottomControlModule.Companion.acceptTrainingSuggestUseCase. get() holds no
 * state: each call reads the pools manager and prefs providers again and builds a new use case. A
 * caller that needs one shared instance must wrap the factory, for example in DoubleCheck.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingBottomControlModule_Companion_AcceptTrainingSuggestUseCaseFactory implements Factory {
  private final Provider taskSuitePoolsManagerProvider;

  private final Provider sourceTrackingPrefsProvider;

  public TrainingBottomControlModule_Companion_AcceptTrainingSuggestUseCaseFactory(
      Provider taskSuitePoolsManagerProvider,
      Provider sourceTrackingPrefsProvider) {
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
  }

  public static AcceptTrainingSuggestUseCase acceptTrainingSuggestUseCase(
      TaskSuitePoolsManager taskSuitePoolsManager, SourceTrackingPrefs sourceTrackingPrefs) {
    // checkNotNullFromProvides throws NullPointerException if the Companion method returns null,
    // so callers never receive null.
    return (AcceptTrainingSuggestUseCase) Preconditions.checkNotNullFromProvides(TrainingBottomControlModule.Companion.acceptTrainingSuggestUseCase(taskSuitePoolsManager, sourceTrackingPrefs));
  }

  public static TrainingBottomControlModule_Companion_AcceptTrainingSuggestUseCaseFactory create(
      Provider taskSuitePoolsManagerProvider,
      Provider sourceTrackingPrefsProvider) {
    return new TrainingBottomControlModule_Companion_AcceptTrainingSuggestUseCaseFactory(taskSuitePoolsManagerProvider, sourceTrackingPrefsProvider);
  }

  @Override
  public AcceptTrainingSuggestUseCase get() {
    // An exception from either provider passes unchanged out of get(), before the Companion method
    // is reached.
    return acceptTrainingSuggestUseCase((TaskSuitePoolsManager) taskSuitePoolsManagerProvider.get(), (SourceTrackingPrefs) sourceTrackingPrefsProvider.get());
  }
}
