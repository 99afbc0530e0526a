/*
 * Provides a RequestNextTaskSuggestionUseCase built from a RegularTaskSuggestionApi via
 * RegularTaskSuggestionModule.Companion.requestNextTaskSuggestionUseCase. The graph builds the
 * factory with create, and each get resolves the API and routes it through the static method,
 * which rejects a null module result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api.RegularTaskSuggestionApi;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain.RequestNextTaskSuggestionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_Companion_RequestNextTaskSuggestionUseCaseFactory implements Factory {
  private final Provider apiProvider;

  public RegularTaskSuggestionModule_Companion_RequestNextTaskSuggestionUseCaseFactory(
      Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Consults the API provider on each call. An object that is not a RegularTaskSuggestionApi fails
   * the cast with ClassCastException before the module is invoked.
   */
  @Override
  public RequestNextTaskSuggestionUseCase get() {
    return requestNextTaskSuggestionUseCase((RegularTaskSuggestionApi) apiProvider.get());
  }

  /**
   * Equivalent to calling the public constructor and adds nothing beyond it.
   */
  public static RegularTaskSuggestionModule_Companion_RequestNextTaskSuggestionUseCaseFactory create(
      Provider apiProvider) {
    return new RegularTaskSuggestionModule_Companion_RequestNextTaskSuggestionUseCaseFactory(apiProvider);
  }

  /**
   * Static path taking an already resolved RegularTaskSuggestionApi. The result passes through
   * Preconditions.checkNotNullFromProvides before the cast.
   */
  public static RequestNextTaskSuggestionUseCase requestNextTaskSuggestionUseCase(
      RegularTaskSuggestionApi api) {
    return (RequestNextTaskSuggestionUseCase) Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.Companion.requestNextTaskSuggestionUseCase(api));
  }
}
