/*
 * Builds a SessionIncomeComponent from an IncomesTaskCompletionComponent and a SessionIncome, each
 * held behind its own provider. get() resolves both on each call and passes them to the static
 * sessionIncomeComponent, which calls the module directly rather than its Companion. create() is a
 * plain shortcut for the constructor.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IncomesTaskCompletionModule_SessionIncomeComponentFactory implements Factory<SessionIncomeComponent> {
  private final Provider<IncomesTaskCompletionComponent> componentProvider;

  private final Provider<SessionIncome> sessionIncomeProvider;

  public IncomesTaskCompletionModule_SessionIncomeComponentFactory(
      Provider<IncomesTaskCompletionComponent> componentProvider,
      Provider<SessionIncome> sessionIncomeProvider) {
    this.componentProvider = componentProvider;
    this.sessionIncomeProvider = sessionIncomeProvider;
  }

  @Override
  public SessionIncomeComponent get() {
    // The component is requested before the SessionIncome, because Java evaluates arguments left
    // to right. Nothing is cached, so repeated calls repeat both lookups.
    return sessionIncomeComponent(componentProvider.get(), sessionIncomeProvider.get());
  }

  public static IncomesTaskCompletionModule_SessionIncomeComponentFactory create(
      Provider<IncomesTaskCompletionComponent> componentProvider,
      Provider<SessionIncome> sessionIncomeProvider) {
    return new IncomesTaskCompletionModule_SessionIncomeComponentFactory(componentProvider, sessionIncomeProvider);
  }

  /**
   * Both arguments are passed straight through with no check here. Only the returned component is
   * checked for null.
   */
  public static SessionIncomeComponent sessionIncomeComponent(
      IncomesTaskCompletionComponent component, SessionIncome sessionIncome) {
    // Delegates to the static method on IncomesTaskCompletionModule itself, with the result passed
    // through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(IncomesTaskCompletionModule.sessionIncomeComponent(component, sessionIncome));
  }
}
