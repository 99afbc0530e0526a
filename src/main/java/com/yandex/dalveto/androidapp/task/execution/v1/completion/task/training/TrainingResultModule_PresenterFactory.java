/*
 * Has the same shape as the Companion factory in this package but calls the static
 * TrainingResultModule.presenter. DaggerTrainingResultComponent uses this factory, wrapped in
 * DoubleCheck, so its get() runs once per component.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingResultModule_PresenterFactory implements Factory {
  private final Provider moneyFormatterProvider;

  private final Provider trainingResultProvider;

  public TrainingResultModule_PresenterFactory(Provider moneyFormatterProvider,
      Provider trainingResultProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.trainingResultProvider = trainingResultProvider;
  }

  public static TrainingResultModule_PresenterFactory create(
      Provider moneyFormatterProvider,
      Provider trainingResultProvider) {
    return new TrainingResultModule_PresenterFactory(moneyFormatterProvider, trainingResultProvider);
  }

  public static TrainingResultPresenter presenter(MoneyFormatter moneyFormatter,
      FinishTrainingResult trainingResult) {
    return (TrainingResultPresenter) Preconditions.checkNotNullFromProvides(TrainingResultModule.presenter(moneyFormatter, trainingResult));
  }

  @Override
  public TrainingResultPresenter get() {
    // Reads the formatter first and the result second; if create() got them swapped, the raw
    // Provider type lets that compile and these casts throw ClassCastException.
    return presenter((MoneyFormatter) moneyFormatterProvider.get(), (FinishTrainingResult) trainingResultProvider.get());
  }
}
