/*
 * Builds a RegularTaskSuggestionComponent from three inputs: the suggestion completion component,
 * a pool id and a RegularTaskSuggestion. Each input sits behind its own provider. get() resolves
 * all three and passes them to the static regularTaskSuggestionComponent, which forwards to
 * SuggestionTaskCompletionModule.Companion. The constructor and create() take the providers in the
 * same order as the static method's parameters.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestionTaskCompletionModule_Companion_RegularTaskSuggestionComponentFactory implements Factory<RegularTaskSuggestionComponent> {
  private final Provider<SuggestionTaskCompletionComponent> componentProvider;

  private final Provider<Long> poolIdProvider;

  private final Provider<RegularTaskSuggestion> taskSuggestionProvider;

  public SuggestionTaskCompletionModule_Companion_RegularTaskSuggestionComponentFactory(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider,
      Provider<RegularTaskSuggestion> taskSuggestionProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
    this.taskSuggestionProvider = taskSuggestionProvider;
  }

  @Override
  public RegularTaskSuggestionComponent get() {
    // Arguments are evaluated left to right: component first, then pool id, then suggestion. The
    // pool id Long is unboxed to long, so a null one throws NullPointerException.
    return regularTaskSuggestionComponent(componentProvider.get(), poolIdProvider.get(), taskSuggestionProvider.get());
  }

  public static SuggestionTaskCompletionModule_Companion_RegularTaskSuggestionComponentFactory create(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider,
      Provider<RegularTaskSuggestion> taskSuggestionProvider) {
    return new SuggestionTaskCompletionModule_Companion_RegularTaskSuggestionComponentFactory(componentProvider, poolIdProvider, taskSuggestionProvider);
  }

  /**
   * The suggestion is forwarded as given. Only the returned component is checked.
   */
  public static RegularTaskSuggestionComponent regularTaskSuggestionComponent(
      SuggestionTaskCompletionComponent component, long poolId,
      RegularTaskSuggestion suggestion) {
    // Forwards all three values to the Companion of SuggestionTaskCompletionModule. The result
    // then passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SuggestionTaskCompletionModule.Companion.regularTaskSuggestionComponent(component, poolId, suggestion));
  }
}
