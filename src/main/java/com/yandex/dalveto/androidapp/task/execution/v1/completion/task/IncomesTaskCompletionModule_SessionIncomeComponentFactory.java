package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a SessionIncomeComponent for the incomes completion screen from a parent component and a
 * SessionIncome.
 */
public final class IncomesTaskCompletionModule_SessionIncomeComponentFactory implements e_2<SessionIncomeComponent> {
  private final a_2<IncomesTaskCompletionComponent> componentProvider;

  private final a_2<SessionIncome> sessionIncomeProvider;

  public IncomesTaskCompletionModule_SessionIncomeComponentFactory(
      a_2<IncomesTaskCompletionComponent> componentProvider,
      a_2<SessionIncome> sessionIncomeProvider) {
    this.componentProvider = componentProvider;
    this.sessionIncomeProvider = sessionIncomeProvider;
  }

  @Override
  public SessionIncomeComponent get() {
    // Nothing is stored between calls, so every get reads both providers and builds a new value.
    return sessionIncomeComponent(componentProvider.get(), sessionIncomeProvider.get());
  }

  public static IncomesTaskCompletionModule_SessionIncomeComponentFactory create(
      a_2<IncomesTaskCompletionComponent> componentProvider,
      a_2<SessionIncome> sessionIncomeProvider) {
    return new IncomesTaskCompletionModule_SessionIncomeComponentFactory(componentProvider, sessionIncomeProvider);
  }

  public static SessionIncomeComponent sessionIncomeComponent(
      IncomesTaskCompletionComponent component, SessionIncome sessionIncome) {
    // Delegates to the static method on IncomesTaskCompletionModule itself, with the result passed
    // through i_2.e.
    return i_2.e(IncomesTaskCompletionModule.sessionIncomeComponent(component, sessionIncome));
  }
}
