/*
 * Supplies a TrainingResultPresenter by pulling a MoneyFormatter and a FinishTrainingResult from
 * two raw providers and handing them to TrainingResultModule.Companion.presenter. get() reads both
 * providers on every call and keeps nothing, so each call builds a new presenter unless the caller
 * wraps this factory, for example in DoubleCheck.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrainingResultModule_Companion_PresenterFactory implements Factory {
  private final Provider moneyFormatterProvider;

  private final Provider trainingResultProvider;

  public TrainingResultModule_Companion_PresenterFactory(
      Provider moneyFormatterProvider,
      Provider trainingResultProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.trainingResultProvider = trainingResultProvider;
  }

  public static TrainingResultModule_Companion_PresenterFactory create(
      Provider moneyFormatterProvider,
      Provider trainingResultProvider) {
    return new TrainingResultModule_Companion_PresenterFactory(moneyFormatterProvider, trainingResultProvider);
  }

  public static TrainingResultPresenter presenter(MoneyFormatter moneyFormatter,
      FinishTrainingResult trainingResult) {
    // A null from the Companion method throws NullPointerException here instead of reaching the
    // caller.
    return (TrainingResultPresenter) Preconditions.checkNotNullFromProvides(TrainingResultModule.Companion.presenter(moneyFormatter, trainingResult));
  }

  @Override
  public TrainingResultPresenter get() {
    return presenter((MoneyFormatter) moneyFormatterProvider.get(), (FinishTrainingResult) trainingResultProvider.get());
  }
}
