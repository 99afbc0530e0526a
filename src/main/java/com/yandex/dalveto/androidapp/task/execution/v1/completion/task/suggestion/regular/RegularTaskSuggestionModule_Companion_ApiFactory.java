/*
 * Stateless factory for the suggestion API that delegates to
 * RegularTaskSuggestionModule.Companion.api() and rejects a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api.RegularTaskSuggestionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegularTaskSuggestionModule_Companion_ApiFactory implements Factory<RegularTaskSuggestionApi> {
  @Override
  public RegularTaskSuggestionApi get() {
    return api();
  }

  public static RegularTaskSuggestionModule_Companion_ApiFactory create() {
    // The shared factory lives in a holder class and is created on the first create(); since it
    // has no fields, one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static RegularTaskSuggestionApi api() {
    // Throws NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.Companion.api());
  }

  private static final class InstanceHolder {
    private static final RegularTaskSuggestionModule_Companion_ApiFactory INSTANCE = new RegularTaskSuggestionModule_Companion_ApiFactory();
  }
}
