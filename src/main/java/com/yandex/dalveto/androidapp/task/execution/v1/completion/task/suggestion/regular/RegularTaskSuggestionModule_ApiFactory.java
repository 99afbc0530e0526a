/*
 * Input-free factory for the suggestion API that forwards to RegularTaskSuggestionModule.api() and
 * rejects a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api.RegularTaskSuggestionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegularTaskSuggestionModule_ApiFactory implements Factory<RegularTaskSuggestionApi> {
  @Override
  public RegularTaskSuggestionApi get() {
    return api();
  }

  public static RegularTaskSuggestionModule_ApiFactory create() {
    // create always returns the same factory, held in a nested class so it is instantiated on
    // first use; get still calls the module on every call.
    return InstanceHolder.INSTANCE;
  }

  public static RegularTaskSuggestionApi api() {
    return Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.api());
  }

  private static final class InstanceHolder {
    private static final RegularTaskSuggestionModule_ApiFactory INSTANCE = new RegularTaskSuggestionModule_ApiFactory();
  }
}
