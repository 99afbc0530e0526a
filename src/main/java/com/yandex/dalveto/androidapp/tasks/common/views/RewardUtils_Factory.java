/*
 * Supplies RewardUtils instances for dependency injection, each built from a resolver taken from
 * the wrapped provider. get asks the provider on every call, so each call yields a new
 * RewardUtils; whether the resolver is shared is up to the provider. create wraps a provider in a
 * new factory. newInstance builds directly from a given resolver, with no provider involved.
 */
package com.yandex.dalveto.androidapp.tasks.common.views;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardUtils_Factory implements Factory<RewardUtils> {
  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  public RewardUtils_Factory(
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  @Override
  public RewardUtils get() {
    return newInstance(commonTaskDerivedDataResolverProvider.get());
  }

  public static RewardUtils_Factory create(
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    return new RewardUtils_Factory(commonTaskDerivedDataResolverProvider);
  }

  public static RewardUtils newInstance(
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    return new RewardUtils(commonTaskDerivedDataResolver);
  }
}
