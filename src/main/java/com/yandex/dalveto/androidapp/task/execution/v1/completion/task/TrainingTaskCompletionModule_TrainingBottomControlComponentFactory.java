package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a TrainingBottomControlComponent from a parent TrainingTaskCompletionComponent and the
 * FinishTrainingResult, both supplied by providers.
 */
public final class TrainingTaskCompletionModule_TrainingBottomControlComponentFactory implements e_2<TrainingBottomControlComponent> {
  private final a_2<TrainingTaskCompletionComponent> componentProvider;

  private final a_2<FinishTrainingResult> resultProvider;

  public TrainingTaskCompletionModule_TrainingBottomControlComponentFactory(
      a_2<TrainingTaskCompletionComponent> componentProvider,
      a_2<FinishTrainingResult> resultProvider) {
    this.componentProvider = componentProvider;
    this.resultProvider = resultProvider;
  }

  @Override
  public TrainingBottomControlComponent get() {
    // The component provider is read before the result provider. Each call reads both again,
    // because no value is kept here.
    return trainingBottomControlComponent(componentProvider.get(), resultProvider.get());
  }

  public static TrainingTaskCompletionModule_TrainingBottomControlComponentFactory create(
      a_2<TrainingTaskCompletionComponent> componentProvider,
      a_2<FinishTrainingResult> resultProvider) {
    return new TrainingTaskCompletionModule_TrainingBottomControlComponentFactory(componentProvider, resultProvider);
  }

  public static TrainingBottomControlComponent trainingBottomControlComponent(
      TrainingTaskCompletionComponent component, FinishTrainingResult result) {
    // Hands both values to TrainingTaskCompletionModule's static method. The result passes through
    // i_2.e before it is returned.
    return i_2.e(TrainingTaskCompletionModule.trainingBottomControlComponent(component, result));
  }
}
