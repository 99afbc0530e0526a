package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a SessionIncomeComponent for the suggestion completion flow from a parent component and a
 * SessionIncome.
 */
public final class SuggestionTaskCompletionModule_SessionIncomeComponentFactory implements e_2<SessionIncomeComponent> {
  private final a_2<SuggestionTaskCompletionComponent> componentProvider;

  private final a_2<SessionIncome> sessionIncomeProvider;

  public SuggestionTaskCompletionModule_SessionIncomeComponentFactory(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<SessionIncome> sessionIncomeProvider) {
    this.componentProvider = componentProvider;
    this.sessionIncomeProvider = sessionIncomeProvider;
  }

  @Override
  public SessionIncomeComponent get() {
    // Nothing is held between calls. Every get reads both providers and builds a new component.
    return sessionIncomeComponent(componentProvider.get(), sessionIncomeProvider.get());
  }

  public static SuggestionTaskCompletionModule_SessionIncomeComponentFactory create(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<SessionIncome> sessionIncomeProvider) {
    return new SuggestionTaskCompletionModule_SessionIncomeComponentFactory(componentProvider, sessionIncomeProvider);
  }

  public static SessionIncomeComponent sessionIncomeComponent(
      SuggestionTaskCompletionComponent component, SessionIncome sessionIncome) {
    // Calls SuggestionTaskCompletionModule.sessionIncomeComponent directly, and its result passes
    // through i_2.e.
    return i_2.e(SuggestionTaskCompletionModule.sessionIncomeComponent(component, sessionIncome));
  }
}
