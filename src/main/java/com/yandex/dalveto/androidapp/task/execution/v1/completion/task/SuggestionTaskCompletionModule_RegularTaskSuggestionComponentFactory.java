package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a RegularTaskSuggestionComponent from a parent component, a pool id and the
 * RegularTaskSuggestion, all read from the providers held here.
 */
public final class SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory implements e_2<RegularTaskSuggestionComponent> {
  private final a_2<SuggestionTaskCompletionComponent> componentProvider;

  private final a_2<Long> poolIdProvider;

  private final a_2<RegularTaskSuggestion> taskSuggestionProvider;

  public SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider,
      a_2<RegularTaskSuggestion> taskSuggestionProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
    this.taskSuggestionProvider = taskSuggestionProvider;
  }

  @Override
  public RegularTaskSuggestionComponent get() {
    // Evaluation runs left to right. A null pool id throws NullPointerException on unboxing before
    // taskSuggestionProvider is queried. Each call repeats all three fetches.
    return regularTaskSuggestionComponent(componentProvider.get(), poolIdProvider.get(), taskSuggestionProvider.get());
  }

  public static SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory create(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider,
      a_2<RegularTaskSuggestion> taskSuggestionProvider) {
    return new SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory(componentProvider, poolIdProvider, taskSuggestionProvider);
  }

  public static RegularTaskSuggestionComponent regularTaskSuggestionComponent(
      SuggestionTaskCompletionComponent component, long poolId,
      RegularTaskSuggestion suggestion) {
    // Delegates to the static method on SuggestionTaskCompletionModule itself rather than its
    // Companion, passing the same three values.
    return i_2.e(SuggestionTaskCompletionModule.regularTaskSuggestionComponent(component, poolId, suggestion));
  }
}
