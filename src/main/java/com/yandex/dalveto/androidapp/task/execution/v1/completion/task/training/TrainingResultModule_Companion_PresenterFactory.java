package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * This factory delegates to TrainingResultModule.Companion. DaggerTrainingResultComponent wires
 * the sibling TrainingResultModule_PresenterFactory instead.
 */
public final class TrainingResultModule_Companion_PresenterFactory implements e_2 {
  private final a_2 moneyFormatterProvider;

  private final a_2 trainingResultProvider;

  public TrainingResultModule_Companion_PresenterFactory(
      a_2 moneyFormatterProvider,
      a_2 trainingResultProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.trainingResultProvider = trainingResultProvider;
  }

  public static TrainingResultModule_Companion_PresenterFactory create(
      a_2 moneyFormatterProvider,
      a_2 trainingResultProvider) {
    return new TrainingResultModule_Companion_PresenterFactory(moneyFormatterProvider, trainingResultProvider);
  }

  public static TrainingResultPresenter presenter(MoneyFormatter moneyFormatter,
      FinishTrainingResult trainingResult) {
    return (TrainingResultPresenter) i_2.e(TrainingResultModule.Companion.presenter(moneyFormatter, trainingResult));
  }

  /**
   * Both providers are read on each call, not at create time. So every get() asks the Companion
   * for a presenter anew.
   */
  @Override
  public TrainingResultPresenter get() {
    return presenter((MoneyFormatter) moneyFormatterProvider.get(), (FinishTrainingResult) trainingResultProvider.get());
  }
}
