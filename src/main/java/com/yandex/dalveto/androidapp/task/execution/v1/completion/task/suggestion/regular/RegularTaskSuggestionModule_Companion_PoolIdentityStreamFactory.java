/*
 * Builds a SinglePoolIdentityStream for one pool id by passing the id to
 * RegularTaskSuggestionModule.Companion.poolIdentityStream, and rejects a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.SinglePoolIdentityStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_Companion_PoolIdentityStreamFactory implements Factory<SinglePoolIdentityStream> {
  private final Provider<Long> poolIdProvider;

  public RegularTaskSuggestionModule_Companion_PoolIdentityStreamFactory(Provider<Long> poolIdProvider) {
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public SinglePoolIdentityStream get() {
    // The Long from the provider is unboxed to long here, so a provider yielding null throws
    // NullPointerException before the module is reached. A provider of 42L, for example, leads to
    // poolIdentityStream(42).
    return poolIdentityStream(poolIdProvider.get());
  }

  public static RegularTaskSuggestionModule_Companion_PoolIdentityStreamFactory create(
      Provider<Long> poolIdProvider) {
    return new RegularTaskSuggestionModule_Companion_PoolIdentityStreamFactory(poolIdProvider);
  }

  public static SinglePoolIdentityStream poolIdentityStream(long poolId) {
    return Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.Companion.poolIdentityStream(poolId));
  }
}
