/*
 * Builds a SessionIncomeComponent from a SuggestionTaskCompletionComponent and a SessionIncome,
 * each held behind its own provider. get() resolves both and passes them to the static
 * sessionIncomeComponent, which calls the module directly. create() only wraps the constructor, so
 * either path produces the same factory state.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestionTaskCompletionModule_SessionIncomeComponentFactory implements Factory<SessionIncomeComponent> {
  private final Provider<SuggestionTaskCompletionComponent> componentProvider;

  private final Provider<SessionIncome> sessionIncomeProvider;

  public SuggestionTaskCompletionModule_SessionIncomeComponentFactory(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<SessionIncome> sessionIncomeProvider) {
    this.componentProvider = componentProvider;
    this.sessionIncomeProvider = sessionIncomeProvider;
  }

  @Override
  public SessionIncomeComponent get() {
    // The component provider is read before the SessionIncome provider, because Java evaluates
    // arguments left to right. Nothing is stored, so each call repeats both lookups.
    return sessionIncomeComponent(componentProvider.get(), sessionIncomeProvider.get());
  }

  public static SuggestionTaskCompletionModule_SessionIncomeComponentFactory create(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<SessionIncome> sessionIncomeProvider) {
    return new SuggestionTaskCompletionModule_SessionIncomeComponentFactory(componentProvider, sessionIncomeProvider);
  }

  /**
   * Neither argument is checked here. checkNotNullFromProvides rejects only a null returned
   * component.
   */
  public static SessionIncomeComponent sessionIncomeComponent(
      SuggestionTaskCompletionComponent component, SessionIncome sessionIncome) {
    // Calls SuggestionTaskCompletionModule.sessionIncomeComponent directly, and its result passes
    // through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SuggestionTaskCompletionModule.sessionIncomeComponent(component, sessionIncome));
  }
}
