/*
 * Dagger factory for DynamicPricingDataProvider: it holds a provider for the resolver, and on each
 * get it resolves that provider and passes the result to newInstance, which calls the constructor.
 */
package com.yandex.dalveto.androidapp.resources.dynamicpricing;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicPricingDataProvider_Factory implements Factory<DynamicPricingDataProvider> {
  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  public DynamicPricingDataProvider_Factory(
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  @Override
  public DynamicPricingDataProvider get() {
    // The resolver is taken from its provider now, not when the factory is created, so every call
    // builds a new provider object around whatever instance the provider returns at that moment.
    return newInstance(commonTaskDerivedDataResolverProvider.get());
  }

  public static DynamicPricingDataProvider_Factory create(
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    return new DynamicPricingDataProvider_Factory(commonTaskDerivedDataResolverProvider);
  }

  public static DynamicPricingDataProvider newInstance(
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    return new DynamicPricingDataProvider(commonTaskDerivedDataResolver);
  }
}
