package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * This is the factory DaggerTrainingBottomControlComponent uses. It calls
 * TrainingBottomControlModule.presenter directly, not through the Companion.
 */
public final class TrainingBottomControlModule_PresenterFactory implements e_2 {
  private final a_2 trainingResultProvider;

  private final a_2 acceptTrainingSuggestUseCaseProvider;

  private final a_2 acceptListenerProvider;

  /**
   * closeListener is the OnGoToTaskListListener. The component supplies
   * goToTaskListListenerProvider here.
   */
  private final a_2 closeListenerProvider;

  public TrainingBottomControlModule_PresenterFactory(
      a_2 trainingResultProvider,
      a_2 acceptTrainingSuggestUseCaseProvider,
      a_2 acceptListenerProvider,
      a_2 closeListenerProvider) {
    this.trainingResultProvider = trainingResultProvider;
    this.acceptTrainingSuggestUseCaseProvider = acceptTrainingSuggestUseCaseProvider;
    this.acceptListenerProvider = acceptListenerProvider;
    this.closeListenerProvider = closeListenerProvider;
  }

  /**
   * The providers are positional and share the raw type a_2, so the order has to be result, use
   * case, accept listener, close listener. A mix-up compiles and only surfaces in get().
   */
  public static TrainingBottomControlModule_PresenterFactory create(
      a_2 trainingResultProvider,
      a_2 acceptTrainingSuggestUseCaseProvider,
      a_2 acceptListenerProvider,
      a_2 closeListenerProvider) {
    return new TrainingBottomControlModule_PresenterFactory(trainingResultProvider, acceptTrainingSuggestUseCaseProvider, acceptListenerProvider, closeListenerProvider);
  }

  public static TrainingBottomControlPresenter presenter(FinishTrainingResult trainingResult,
      AcceptTrainingSuggestUseCase acceptTrainingSuggestUseCase, OnAcceptListener acceptListener,
      OnGoToTaskListListener closeListener) {
    return (TrainingBottomControlPresenter) i_2.e(TrainingBottomControlModule.presenter(trainingResult, acceptTrainingSuggestUseCase, acceptListener, closeListener));
  }

  /**
   * Each call reads all four providers anew and asks the module for a presenter.
   */
  @Override
  public TrainingBottomControlPresenter get() {
    return presenter((FinishTrainingResult) trainingResultProvider.get(), (AcceptTrainingSuggestUseCase) acceptTrainingSuggestUseCaseProvider.get(), (OnAcceptListener) acceptListenerProvider.get(), (OnGoToTaskListListener) closeListenerProvider.get());
  }
}
