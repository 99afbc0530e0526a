package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a SessionIncomeComponent from the parent IncomesTaskCompletionComponent and a
 * SessionIncome supplied by the providers.
 */
public final class IncomesTaskCompletionModule_Companion_SessionIncomeComponentFactory implements e_2<SessionIncomeComponent> {
  private final a_2<IncomesTaskCompletionComponent> componentProvider;

  private final a_2<SessionIncome> sessionIncomeProvider;

  public IncomesTaskCompletionModule_Companion_SessionIncomeComponentFactory(
      a_2<IncomesTaskCompletionComponent> componentProvider,
      a_2<SessionIncome> sessionIncomeProvider) {
    this.componentProvider = componentProvider;
    this.sessionIncomeProvider = sessionIncomeProvider;
  }

  @Override
  public SessionIncomeComponent get() {
    // Java evaluates arguments left to right, so the parent component is fetched before the
    // SessionIncome. Each call makes both fetches again.
    return sessionIncomeComponent(componentProvider.get(), sessionIncomeProvider.get());
  }

  public static IncomesTaskCompletionModule_Companion_SessionIncomeComponentFactory create(
      a_2<IncomesTaskCompletionComponent> componentProvider,
      a_2<SessionIncome> sessionIncomeProvider) {
    return new IncomesTaskCompletionModule_Companion_SessionIncomeComponentFactory(componentProvider, sessionIncomeProvider);
  }

  public static SessionIncomeComponent sessionIncomeComponent(
      IncomesTaskCompletionComponent component, SessionIncome sessionIncome) {
    // Targets the Companion of IncomesTaskCompletionModule. The sibling factory without Companion
    // in its name calls the module directly.
    return i_2.e(IncomesTaskCompletionModule.Companion.sessionIncomeComponent(component, sessionIncome));
  }
}
