/*
 * Builds a SessionIncomeComponent for the incomes task completion flow from its component and a
 * SessionIncome, forwarding both to IncomesTaskCompletionModule.Companion. create() and the
 * constructor only store the two providers. The work happens in get(), which reads them and calls
 * the static sessionIncomeComponent method.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IncomesTaskCompletionModule_Companion_SessionIncomeComponentFactory implements Factory<SessionIncomeComponent> {
  private final Provider<IncomesTaskCompletionComponent> componentProvider;

  private final Provider<SessionIncome> sessionIncomeProvider;

  public IncomesTaskCompletionModule_Companion_SessionIncomeComponentFactory(
      Provider<IncomesTaskCompletionComponent> componentProvider,
      Provider<SessionIncome> sessionIncomeProvider) {
    this.componentProvider = componentProvider;
    this.sessionIncomeProvider = sessionIncomeProvider;
  }

  @Override
  public SessionIncomeComponent get() {
    // Providers are read on each call, so every get() looks up the component and the SessionIncome
    // again. This class keeps no result of its own.
    return sessionIncomeComponent(componentProvider.get(), sessionIncomeProvider.get());
  }

  public static IncomesTaskCompletionModule_Companion_SessionIncomeComponentFactory create(
      Provider<IncomesTaskCompletionComponent> componentProvider,
      Provider<SessionIncome> sessionIncomeProvider) {
    return new IncomesTaskCompletionModule_Companion_SessionIncomeComponentFactory(componentProvider, sessionIncomeProvider);
  }

  public static SessionIncomeComponent sessionIncomeComponent(
      IncomesTaskCompletionComponent component, SessionIncome sessionIncome) {
    // If the Companion method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of letting the null reach later code.
    return Preconditions.checkNotNullFromProvides(IncomesTaskCompletionModule.Companion.sessionIncomeComponent(component, sessionIncome));
  }
}
