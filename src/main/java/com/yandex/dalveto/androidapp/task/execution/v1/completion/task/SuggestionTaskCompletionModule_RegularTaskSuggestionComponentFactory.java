/*
 * Builds a RegularTaskSuggestionComponent from the suggestion completion component, a pool id and
 * a RegularTaskSuggestion by calling SuggestionTaskCompletionModule.regularTaskSuggestionComponent
 * directly rather than through its Companion. The constructor stores three providers. get() reads
 * them in the order component, pool id, suggestion, which matches the static method's parameters.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory implements Factory<RegularTaskSuggestionComponent> {
  private final Provider<SuggestionTaskCompletionComponent> componentProvider;

  private final Provider<Long> poolIdProvider;

  private final Provider<RegularTaskSuggestion> taskSuggestionProvider;

  public SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider,
      Provider<RegularTaskSuggestion> taskSuggestionProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
    this.taskSuggestionProvider = taskSuggestionProvider;
  }

  @Override
  public RegularTaskSuggestionComponent get() {
    // Every call re-reads all three providers, and nothing is cached. A null from poolIdProvider
    // fails with NullPointerException when it is unboxed to long.
    return regularTaskSuggestionComponent(componentProvider.get(), poolIdProvider.get(), taskSuggestionProvider.get());
  }

  public static SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory create(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider,
      Provider<RegularTaskSuggestion> taskSuggestionProvider) {
    return new SuggestionTaskCompletionModule_RegularTaskSuggestionComponentFactory(componentProvider, poolIdProvider, taskSuggestionProvider);
  }

  public static RegularTaskSuggestionComponent regularTaskSuggestionComponent(
      SuggestionTaskCompletionComponent component, long poolId,
      RegularTaskSuggestion suggestion) {
    // The RegularTaskSuggestion is passed through unchecked. Only the returned component is
    // checked, and a null one throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SuggestionTaskCompletionModule.regularTaskSuggestionComponent(component, poolId, suggestion));
  }
}
