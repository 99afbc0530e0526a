/*
 * Supplies a TrainingBottomControlPresenter for DaggerTrainingBottomControlComponent, which wraps
 * it in DoubleCheck so get() runs once per component. Each get() reads the result, use case,
 * accept listener and close listener providers, casts them, and passes them to the static
 * TrainingBottomControlModule.presenter, whose result must not be null.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain.AcceptTrainingSuggestUseCase;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingBottomControlModule_PresenterFactory implements Factory {
  private final Provider trainingResultProvider;

  private final Provider acceptTrainingSuggestUseCaseProvider;

  private final Provider acceptListenerProvider;

  /**
   * Receives the component's goToTaskListListenerProvider; its value becomes the closeListener
   * argument of the module method.
   */
  private final Provider closeListenerProvider;

  public TrainingBottomControlModule_PresenterFactory(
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
   * The providers are positional and share the raw type Provider, so the order has to be result, use
   * case, accept listener, close listener. A mix-up compiles and only surfaces in get().
   */
  public static TrainingBottomControlModule_PresenterFactory create(
      Provider trainingResultProvider,
      Provider acceptTrainingSuggestUseCaseProvider,
      Provider acceptListenerProvider,
      Provider closeListenerProvider) {
    return new TrainingBottomControlModule_PresenterFactory(trainingResultProvider, acceptTrainingSuggestUseCaseProvider, acceptListenerProvider, closeListenerProvider);
  }

  public static TrainingBottomControlPresenter presenter(FinishTrainingResult trainingResult,
      AcceptTrainingSuggestUseCase acceptTrainingSuggestUseCase, OnAcceptListener acceptListener,
      OnGoToTaskListListener closeListener) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // presenter() never returns null.
    return (TrainingBottomControlPresenter) Preconditions.checkNotNullFromProvides(TrainingBottomControlModule.presenter(trainingResult, acceptTrainingSuggestUseCase, acceptListener, closeListener));
  }

  @Override
  public TrainingBottomControlPresenter get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider stops the
    // later ones, such as the listener lookups into the dependencies, from running.
    return presenter((FinishTrainingResult) trainingResultProvider.get(), (AcceptTrainingSuggestUseCase) acceptTrainingSuggestUseCaseProvider.get(), (OnAcceptListener) acceptListenerProvider.get(), (OnGoToTaskListListener) closeListenerProvider.get());
  }
}
