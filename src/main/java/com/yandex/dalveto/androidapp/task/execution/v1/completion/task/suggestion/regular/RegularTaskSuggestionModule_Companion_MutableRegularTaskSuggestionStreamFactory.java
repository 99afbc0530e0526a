/*
 * Creates the mutable suggestion stream, seeded with an initial RegularTaskSuggestion, by calling
 * RegularTaskSuggestionModule.Companion.mutableRegularTaskSuggestionStream. The initial suggestion
 * is read from its provider on each get, so with a constant provider every stream starts from the
 * same suggestion.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.MutableRegularTaskSuggestionStream;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_Companion_MutableRegularTaskSuggestionStreamFactory implements Factory<MutableRegularTaskSuggestionStream> {
  /**
   * Source of the seed value, read only when get runs and not when the factory is created.
   */
  private final Provider<RegularTaskSuggestion> initialTaskSuggestionProvider;

  public RegularTaskSuggestionModule_Companion_MutableRegularTaskSuggestionStreamFactory(
      Provider<RegularTaskSuggestion> initialTaskSuggestionProvider) {
    this.initialTaskSuggestionProvider = initialTaskSuggestionProvider;
  }

  @Override
  public MutableRegularTaskSuggestionStream get() {
    return mutableRegularTaskSuggestionStream(initialTaskSuggestionProvider.get());
  }

  public static RegularTaskSuggestionModule_Companion_MutableRegularTaskSuggestionStreamFactory create(
      Provider<RegularTaskSuggestion> initialTaskSuggestionProvider) {
    return new RegularTaskSuggestionModule_Companion_MutableRegularTaskSuggestionStreamFactory(initialTaskSuggestionProvider);
  }

  public static MutableRegularTaskSuggestionStream mutableRegularTaskSuggestionStream(
      RegularTaskSuggestion initialTaskSuggestion) {
    // A null stream from the companion method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.Companion.mutableRegularTaskSuggestionStream(initialTaskSuggestion));
  }
}
