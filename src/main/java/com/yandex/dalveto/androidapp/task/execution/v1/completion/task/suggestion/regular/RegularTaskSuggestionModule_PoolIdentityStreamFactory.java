package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.SinglePoolIdentityStream;

import sf.e_2;
import sf.i_2;
import zg.a_2;

public final class RegularTaskSuggestionModule_PoolIdentityStreamFactory implements e_2 {
  private final a_2 poolIdProvider;

  public RegularTaskSuggestionModule_PoolIdentityStreamFactory(
      a_2 poolIdProvider) {
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public SinglePoolIdentityStream get() {
    // The Long from the provider is unboxed to long. A null pool id therefore throws
    // NullPointerException here and never reaches the module.
    return poolIdentityStream((Long) poolIdProvider.get());
  }

  public static RegularTaskSuggestionModule_PoolIdentityStreamFactory create(
      a_2 poolIdProvider) {
    return new RegularTaskSuggestionModule_PoolIdentityStreamFactory(poolIdProvider);
  }

  /**
   * Takes a primitive, so no null pool id can reach this path.
   */
  public static SinglePoolIdentityStream poolIdentityStream(long poolId) {
    return (SinglePoolIdentityStream) i_2.e(RegularTaskSuggestionModule.poolIdentityStream(poolId));
  }
}
