package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a TrainingResultComponent from the same two inputs as the bottom-control factory: a
 * parent TrainingTaskCompletionComponent and a FinishTrainingResult.
 */
public final class TrainingTaskCompletionModule_TrainingResultComponentFactory implements e_2<TrainingResultComponent> {
  private final a_2<TrainingTaskCompletionComponent> componentProvider;

  private final a_2<FinishTrainingResult> resultProvider;

  public TrainingTaskCompletionModule_TrainingResultComponentFactory(
      a_2<TrainingTaskCompletionComponent> componentProvider,
      a_2<FinishTrainingResult> resultProvider) {
    this.componentProvider = componentProvider;
    this.resultProvider = resultProvider;
  }

  @Override
  public TrainingResultComponent get() {
    // Both providers are queried on every call, component first. Nothing is cached between calls.
    return trainingResultComponent(componentProvider.get(), resultProvider.get());
  }

  public static TrainingTaskCompletionModule_TrainingResultComponentFactory create(
      a_2<TrainingTaskCompletionComponent> componentProvider,
      a_2<FinishTrainingResult> resultProvider) {
    return new TrainingTaskCompletionModule_TrainingResultComponentFactory(componentProvider, resultProvider);
  }

  public static TrainingResultComponent trainingResultComponent(
      TrainingTaskCompletionComponent component, FinishTrainingResult result) {
    // Delegates to TrainingTaskCompletionModule.trainingResultComponent, and the result passes
    // through i_2.e.
    return i_2.e(TrainingTaskCompletionModule.trainingResultComponent(component, result));
  }
}
