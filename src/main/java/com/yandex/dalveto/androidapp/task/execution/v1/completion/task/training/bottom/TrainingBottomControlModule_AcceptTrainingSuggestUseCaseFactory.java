/*
 * Builds an AcceptTrainingSuggestUseCase from a TaskSuitePoolsManager and SourceTrackingPrefs by
 * reading two raw providers and calling the static
 * TrainingBottomControlModule.acceptTrainingSuggestUseCase. DaggerTrainingBottomControlComponent
 * wraps this factory in DoubleCheck, so there get() runs once per component; used on its own,
 * every get() makes a new use case.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory implements Factory {
  private final Provider taskSuitePoolsManagerProvider;

  private final Provider sourceTrackingPrefsProvider;

  public TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory(
      Provider taskSuitePoolsManagerProvider,
      Provider sourceTrackingPrefsProvider) {
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
  }

  public static AcceptTrainingSuggestUseCase acceptTrainingSuggestUseCase(
      TaskSuitePoolsManager taskSuitePoolsManager, SourceTrackingPrefs sourceTrackingPrefs) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // null.
    return (AcceptTrainingSuggestUseCase) Preconditions.checkNotNullFromProvides(TrainingBottomControlModule.acceptTrainingSuggestUseCase(taskSuitePoolsManager, sourceTrackingPrefs));
  }

  public static TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory create(
      Provider taskSuitePoolsManagerProvider,
      Provider sourceTrackingPrefsProvider) {
    return new TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory(taskSuitePoolsManagerProvider, sourceTrackingPrefsProvider);
  }

  @Override
  public AcceptTrainingSuggestUseCase get() {
    // Reads the pools manager first and the prefs second; passing them to create() in the other
    // order compiles but throws ClassCastException at these casts.
    return acceptTrainingSuggestUseCase((TaskSuitePoolsManager) taskSuitePoolsManagerProvider.get(), (SourceTrackingPrefs) sourceTrackingPrefsProvider.get());
  }
}
