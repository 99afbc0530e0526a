/*
 * Provides a MutableRegularTaskSuggestionStream seeded with a RegularTaskSuggestion taken from the
 * graph, by calling the static RegularTaskSuggestionModule.mutableRegularTaskSuggestionStream. get
 * resolves the initial suggestion and delegates to the static method. If the module returns null,
 * checkNotNullFromProvides throws NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.MutableRegularTaskSuggestionStream;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory implements Factory {
  private final Provider initialTaskSuggestionProvider;

  public RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory(
      Provider initialTaskSuggestionProvider) {
    this.initialTaskSuggestionProvider = initialTaskSuggestionProvider;
  }

  /**
   * The initial suggestion is fetched on every call, so each new stream starts from whatever the
   * provider returns at that moment rather than from a value captured at construction.
   */
  @Override
  public MutableRegularTaskSuggestionStream get() {
    return mutableRegularTaskSuggestionStream((RegularTaskSuggestion) initialTaskSuggestionProvider.get());
  }

  public static RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory create(
      Provider initialTaskSuggestionProvider) {
    return new RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory(initialTaskSuggestionProvider);
  }

  public static MutableRegularTaskSuggestionStream mutableRegularTaskSuggestionStream(
      RegularTaskSuggestion initialTaskSuggestion) {
    return (MutableRegularTaskSuggestionStream) Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.mutableRegularTaskSuggestionStream(initialTaskSuggestion));
  }
}
