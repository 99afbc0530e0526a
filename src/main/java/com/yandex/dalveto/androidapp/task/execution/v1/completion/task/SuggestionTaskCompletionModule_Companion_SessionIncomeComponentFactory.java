/*
 * Builds a SessionIncomeComponent for the suggestion task completion flow from its component and a
 * SessionIncome, forwarding both to SuggestionTaskCompletionModule.Companion. get() reads the two
 * stored providers each time it runs and passes the values to the static sessionIncomeComponent,
 * which callers may also use directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestionTaskCompletionModule_Companion_SessionIncomeComponentFactory implements Factory<SessionIncomeComponent> {
  private final Provider<SuggestionTaskCompletionComponent> componentProvider;

  private final Provider<SessionIncome> sessionIncomeProvider;

  public SuggestionTaskCompletionModule_Companion_SessionIncomeComponentFactory(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<SessionIncome> sessionIncomeProvider) {
    this.componentProvider = componentProvider;
    this.sessionIncomeProvider = sessionIncomeProvider;
  }

  @Override
  public SessionIncomeComponent get() {
    // No result is kept between calls, so each get() repeats both provider lookups and the module
    // call.
    return sessionIncomeComponent(componentProvider.get(), sessionIncomeProvider.get());
  }

  public static SuggestionTaskCompletionModule_Companion_SessionIncomeComponentFactory create(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<SessionIncome> sessionIncomeProvider) {
    return new SuggestionTaskCompletionModule_Companion_SessionIncomeComponentFactory(componentProvider, sessionIncomeProvider);
  }

  public static SessionIncomeComponent sessionIncomeComponent(
      SuggestionTaskCompletionComponent component, SessionIncome sessionIncome) {
    // checkNotNullFromProvides turns a null from the Companion method into a NullPointerException
    // rather than returning it.
    return Preconditions.checkNotNullFromProvides(SuggestionTaskCompletionModule.Companion.sessionIncomeComponent(component, sessionIncome));
  }
}
