package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * This factory delegates to TrainingBottomControlModule.Companion.
 * DaggerTrainingBottomControlComponent wires
 * TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory instead.
 */
public final class TrainingBottomControlModule_Companion_AcceptTrainingSuggestUseCaseFactory implements e_2 {
  private final a_2 taskSuitePoolsManagerProvider;

  private final a_2 sourceTrackingPrefsProvider;

  public TrainingBottomControlModule_Companion_AcceptTrainingSuggestUseCaseFactory(
      a_2 taskSuitePoolsManagerProvider,
      a_2 sourceTrackingPrefsProvider) {
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
  }

  /**
   * The static form takes the pool manager and prefs directly, for a caller that already holds
   * them.
   */
  public static AcceptTrainingSuggestUseCase acceptTrainingSuggestUseCase(
      TaskSuitePoolsManager taskSuitePoolsManager, SourceTrackingPrefs sourceTrackingPrefs) {
    return (AcceptTrainingSuggestUseCase) i_2.e(TrainingBottomControlModule.Companion.acceptTrainingSuggestUseCase(taskSuitePoolsManager, sourceTrackingPrefs));
  }

  public static TrainingBottomControlModule_Companion_AcceptTrainingSuggestUseCaseFactory create(
      a_2 taskSuitePoolsManagerProvider,
      a_2 sourceTrackingPrefsProvider) {
    return new TrainingBottomControlModule_Companion_AcceptTrainingSuggestUseCaseFactory(taskSuitePoolsManagerProvider, sourceTrackingPrefsProvider);
  }

  /**
   * Each get() reads both providers anew and asks the Companion for a use case. A provider of the
   * wrong type fails at the cast.
   */
  @Override
  public AcceptTrainingSuggestUseCase get() {
    return acceptTrainingSuggestUseCase((TaskSuitePoolsManager) taskSuitePoolsManagerProvider.get(), (SourceTrackingPrefs) sourceTrackingPrefsProvider.get());
  }
}
