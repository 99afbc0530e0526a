package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a SessionIncomeComponent from a parent SuggestionTaskCompletionComponent and a
 * SessionIncome, both taken from providers.
 */
public final class SuggestionTaskCompletionModule_Companion_SessionIncomeComponentFactory implements e_2<SessionIncomeComponent> {
  private final a_2<SuggestionTaskCompletionComponent> componentProvider;

  private final a_2<SessionIncome> sessionIncomeProvider;

  public SuggestionTaskCompletionModule_Companion_SessionIncomeComponentFactory(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<SessionIncome> sessionIncomeProvider) {
    this.componentProvider = componentProvider;
    this.sessionIncomeProvider = sessionIncomeProvider;
  }

  @Override
  public SessionIncomeComponent get() {
    // Each call fetches from both providers again. The parent component is requested first.
    return sessionIncomeComponent(componentProvider.get(), sessionIncomeProvider.get());
  }

  public static SuggestionTaskCompletionModule_Companion_SessionIncomeComponentFactory create(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<SessionIncome> sessionIncomeProvider) {
    return new SuggestionTaskCompletionModule_Companion_SessionIncomeComponentFactory(componentProvider, sessionIncomeProvider);
  }

  public static SessionIncomeComponent sessionIncomeComponent(
      SuggestionTaskCompletionComponent component, SessionIncome sessionIncome) {
    // Targets the Companion of SuggestionTaskCompletionModule. The factory without Companion in
    // its name calls the module's own static method.
    return i_2.e(SuggestionTaskCompletionModule.Companion.sessionIncomeComponent(component, sessionIncome));
  }
}
