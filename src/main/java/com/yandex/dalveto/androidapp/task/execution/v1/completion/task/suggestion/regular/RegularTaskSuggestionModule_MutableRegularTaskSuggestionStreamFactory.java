package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.MutableRegularTaskSuggestionStream;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Wraps the initial RegularTaskSuggestion in a MutableRegularTaskSuggestionStream. It calls the
 * static RegularTaskSuggestionModule method, not the Companion one.
 */
public final class RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory implements e_2 {
  private final a_2 initialTaskSuggestionProvider;

  public RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory(
      a_2 initialTaskSuggestionProvider) {
    this.initialTaskSuggestionProvider = initialTaskSuggestionProvider;
  }

  @Override
  public MutableRegularTaskSuggestionStream get() {
    // The initial suggestion is fetched again on every get(). Each call therefore starts from
    // whatever the provider yields at that moment.
    return mutableRegularTaskSuggestionStream((RegularTaskSuggestion) initialTaskSuggestionProvider.get());
  }

  public static RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory create(
      a_2 initialTaskSuggestionProvider) {
    return new RegularTaskSuggestionModule_MutableRegularTaskSuggestionStreamFactory(initialTaskSuggestionProvider);
  }

  public static MutableRegularTaskSuggestionStream mutableRegularTaskSuggestionStream(
      RegularTaskSuggestion initialTaskSuggestion) {
    return (MutableRegularTaskSuggestionStream) i_2.e(RegularTaskSuggestionModule.mutableRegularTaskSuggestionStream(initialTaskSuggestion));
  }
}
