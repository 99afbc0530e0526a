package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * DaggerTrainingBottomControlComponent wires this factory. It calls
 * TrainingBottomControlModule.acceptTrainingSuggestUseCase directly, while the Companion variant
 * goes through TrainingBottomControlModule.Companion.
 */
public final class TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory implements e_2 {
  private final a_2 taskSuitePoolsManagerProvider;

  private final a_2 sourceTrackingPrefsProvider;

  public TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory(
      a_2 taskSuitePoolsManagerProvider,
      a_2 sourceTrackingPrefsProvider) {
    this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
  }

  public static AcceptTrainingSuggestUseCase acceptTrainingSuggestUseCase(
      TaskSuitePoolsManager taskSuitePoolsManager, SourceTrackingPrefs sourceTrackingPrefs) {
    return (AcceptTrainingSuggestUseCase) i_2.e(TrainingBottomControlModule.acceptTrainingSuggestUseCase(taskSuitePoolsManager, sourceTrackingPrefs));
  }

  public static TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory create(
      a_2 taskSuitePoolsManagerProvider,
      a_2 sourceTrackingPrefsProvider) {
    return new TrainingBottomControlModule_AcceptTrainingSuggestUseCaseFactory(taskSuitePoolsManagerProvider, sourceTrackingPrefsProvider);
  }

  /**
   * Both providers are read on every call, pool manager first, then prefs, matching create. A
   * provider of the wrong type fails at its cast.
   */
  @Override
  public AcceptTrainingSuggestUseCase get() {
    return acceptTrainingSuggestUseCase((TaskSuitePoolsManager) taskSuitePoolsManagerProvider.get(), (SourceTrackingPrefs) sourceTrackingPrefsProvider.get());
  }
}
