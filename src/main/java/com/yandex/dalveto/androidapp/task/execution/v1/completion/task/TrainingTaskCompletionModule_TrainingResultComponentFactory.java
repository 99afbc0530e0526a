/*
 * Builds a TrainingResultComponent from a TrainingTaskCompletionComponent and a
 * FinishTrainingResult. It has the same shape as the bottom control factory but calls
 * TrainingTaskCompletionModule.trainingResultComponent. get() reads the two stored providers each
 * time and passes the values to the static trainingResultComponent, which callers holding both
 * values can use without a factory.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingTaskCompletionModule_TrainingResultComponentFactory implements Factory<TrainingResultComponent> {
  private final Provider<TrainingTaskCompletionComponent> componentProvider;

  private final Provider<FinishTrainingResult> resultProvider;

  public TrainingTaskCompletionModule_TrainingResultComponentFactory(
      Provider<TrainingTaskCompletionComponent> componentProvider,
      Provider<FinishTrainingResult> resultProvider) {
    this.componentProvider = componentProvider;
    this.resultProvider = resultProvider;
  }

  @Override
  public TrainingResultComponent get() {
    // The component is read before the result, following Java's left-to-right argument order.
    // Nothing is stored between calls.
    return trainingResultComponent(componentProvider.get(), resultProvider.get());
  }

  public static TrainingTaskCompletionModule_TrainingResultComponentFactory create(
      Provider<TrainingTaskCompletionComponent> componentProvider,
      Provider<FinishTrainingResult> resultProvider) {
    return new TrainingTaskCompletionModule_TrainingResultComponentFactory(componentProvider, resultProvider);
  }

  /**
   * Neither argument is checked for null here. checkNotNullFromProvides throws
   * NullPointerException only when the module returns null.
   */
  public static TrainingResultComponent trainingResultComponent(
      TrainingTaskCompletionComponent component, FinishTrainingResult result) {
    // Delegates to TrainingTaskCompletionModule.trainingResultComponent, and the result passes
    // through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(TrainingTaskCompletionModule.trainingResultComponent(component, result));
  }
}
