package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api.RegularTaskSuggestionApi;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RequestNextTaskSuggestionUseCase;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Produces a RequestNextTaskSuggestionUseCase through RegularTaskSuggestionModule.Companion. The
 * API provider is resolved on each get(), never at construction.
 */
public final class RegularTaskSuggestionModule_Companion_RequestNextTaskSuggestionUseCaseFactory implements e_2 {
  private final a_2 apiProvider;

  public RegularTaskSuggestionModule_Companion_RequestNextTaskSuggestionUseCaseFactory(
      a_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RequestNextTaskSuggestionUseCase get() {
    return requestNextTaskSuggestionUseCase((RegularTaskSuggestionApi) apiProvider.get());
  }

  public static RegularTaskSuggestionModule_Companion_RequestNextTaskSuggestionUseCaseFactory create(
      a_2 apiProvider) {
    return new RegularTaskSuggestionModule_Companion_RequestNextTaskSuggestionUseCaseFactory(apiProvider);
  }

  /**
   * Static path taking an already resolved RegularTaskSuggestionApi. The result passes through
   * i_2.e before the cast.
   */
  public static RequestNextTaskSuggestionUseCase requestNextTaskSuggestionUseCase(
      RegularTaskSuggestionApi api) {
    return (RequestNextTaskSuggestionUseCase) i_2.e(RegularTaskSuggestionModule.Companion.requestNextTaskSuggestionUseCase(api));
  }
}
