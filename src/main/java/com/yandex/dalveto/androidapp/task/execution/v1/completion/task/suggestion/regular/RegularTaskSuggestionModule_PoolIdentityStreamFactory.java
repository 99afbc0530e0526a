/*
 * Provides a SinglePoolIdentityStream for a pool id supplied by the graph, by passing the id to
 * the static RegularTaskSuggestionModule.poolIdentityStream and null-checking the result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.SinglePoolIdentityStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegularTaskSuggestionModule_PoolIdentityStreamFactory implements Factory {
  private final Provider poolIdProvider;

  public RegularTaskSuggestionModule_PoolIdentityStreamFactory(
      Provider poolIdProvider) {
    this.poolIdProvider = poolIdProvider;
  }

  /**
   * The provider's value is cast to Long and then unboxed into the primitive long parameter, so a
   * null id throws NullPointerException here, before the module is reached.
   */
  @Override
  public SinglePoolIdentityStream get() {
    return poolIdentityStream((Long) poolIdProvider.get());
  }

  public static RegularTaskSuggestionModule_PoolIdentityStreamFactory create(
      Provider poolIdProvider) {
    return new RegularTaskSuggestionModule_PoolIdentityStreamFactory(poolIdProvider);
  }

  public static SinglePoolIdentityStream poolIdentityStream(long poolId) {
    return (SinglePoolIdentityStream) Preconditions.checkNotNullFromProvides(RegularTaskSuggestionModule.poolIdentityStream(poolId));
  }
}
