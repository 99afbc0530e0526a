/*
 * Builds a TrainingBottomControlComponent from a TrainingTaskCompletionComponent and a
 * FinishTrainingResult. The constructor stores a provider for each. get() reads both and passes
 * them to the static trainingBottomControlComponent, which delegates to
 * TrainingTaskCompletionModule. create() is an alternative to calling the constructor.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingTaskCompletionModule_TrainingBottomControlComponentFactory implements Factory<TrainingBottomControlComponent> {
  private final Provider<TrainingTaskCompletionComponent> componentProvider;

  /**
   * Supplies the FinishTrainingResult that is handed to the module alongside the component. It is
   * read again on every get().
   */
  private final Provider<FinishTrainingResult> resultProvider;

  public TrainingTaskCompletionModule_TrainingBottomControlComponentFactory(
      Provider<TrainingTaskCompletionComponent> componentProvider,
      Provider<FinishTrainingResult> resultProvider) {
    this.componentProvider = componentProvider;
    this.resultProvider = resultProvider;
  }

  @Override
  public TrainingBottomControlComponent get() {
    // No component is cached, so each call repeats the module call with freshly read provider
    // values.
    return trainingBottomControlComponent(componentProvider.get(), resultProvider.get());
  }

  public static TrainingTaskCompletionModule_TrainingBottomControlComponentFactory create(
      Provider<TrainingTaskCompletionComponent> componentProvider,
      Provider<FinishTrainingResult> resultProvider) {
    return new TrainingTaskCompletionModule_TrainingBottomControlComponentFactory(componentProvider, resultProvider);
  }

  /**
   * The result object is forwarded without any check here. Only the returned component is tested
   * for null.
   */
  public static TrainingBottomControlComponent trainingBottomControlComponent(
      TrainingTaskCompletionComponent component, FinishTrainingResult result) {
    // Hands both values to TrainingTaskCompletionModule's static method. The result passes through
    // Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(TrainingTaskCompletionModule.trainingBottomControlComponent(component, result));
  }
}
