/*
 * Supplies a TrainingBottomControlPresenter from four raw providers: the training result, the
 * accept-suggestion use case, an accept listener and a close listener typed
 * OnGoToTaskListListener. get() reads all four in that order on each call and passes them to
 * TrainingBottomControlModule.Companion.presenter. Nothing is cached, so repeated calls re-read
 * every provider and build new presenters.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingBottomControlModule_Companion_PresenterFactory implements Factory {
  private final Provider trainingResultProvider;

  private final Provider acceptTrainingSuggestUseCaseProvider;

  private final Provider acceptListenerProvider;

  /**
   * Must yield an OnGoToTaskListListener; the value is passed to the module as its closeListener
   * argument.
   */
  private final Provider closeListenerProvider;

  public TrainingBottomControlModule_Companion_PresenterFactory(
      Provider trainingResultProvider,
      Provider acceptTrainingSuggestUseCaseProvider,
      Provider acceptListenerProvider,
      Provider closeListenerProvider) {
    this.trainingResultProvider = trainingResultProvider;
    this.acceptTrainingSuggestUseCaseProvider = acceptTrainingSuggestUseCaseProvider;
    this.acceptListenerProvider = acceptListenerProvider;
    this.closeListenerProvider = closeListenerProvider;
  }

  /**
   * Argument order matters here too: the raw Provider type lets swapped providers compile, and the
   * mistake only shows as a ClassCastException in get().
   */
  public static TrainingBottomControlModule_Companion_PresenterFactory create(
      Provider trainingResultProvider,
      Provider acceptTrainingSuggestUseCaseProvider,
      Provider acceptListenerProvider,
      Provider closeListenerProvider) {
    return new TrainingBottomControlModule_Companion_PresenterFactory(trainingResultProvider, acceptTrainingSuggestUseCaseProvider, acceptListenerProvider, closeListenerProvider);
  }

  public static TrainingBottomControlPresenter presenter(FinishTrainingResult trainingResult,
      AcceptTrainingSuggestUseCase acceptTrainingSuggestUseCase, OnAcceptListener acceptListener,
      OnGoToTaskListListener closeListener) {
    // A null presenter from the Companion method throws NullPointerException here rather than
    // being returned.
    return (TrainingBottomControlPresenter) Preconditions.checkNotNullFromProvides(TrainingBottomControlModule.Companion.presenter(trainingResult, acceptTrainingSuggestUseCase, acceptListener, closeListener));
  }

  @Override
  public TrainingBottomControlPresenter get() {
    return presenter((FinishTrainingResult) trainingResultProvider.get(), (AcceptTrainingSuggestUseCase) acceptTrainingSuggestUseCaseProvider.get(), (OnAcceptListener) acceptListenerProvider.get(), (OnGoToTaskListListener) closeListenerProvider.get());
  }
}
