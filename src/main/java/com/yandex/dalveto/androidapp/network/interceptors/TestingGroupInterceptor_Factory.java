/*
 * Builds TestingGroupInterceptor objects for Dagger. get pulls a LocalConfigRepository from the
 * stored provider and passes it to newInstance, which calls the constructor, so every get call
 * returns a distinct interceptor.
 */
package com.yandex.dalveto.androidapp.network.interceptors;

import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class TestingGroupInterceptor_Factory implements Factory<TestingGroupInterceptor> {
  // Asked once per get call; this class keeps no reference to the repository it returns.
  private final Provider<LocalConfigRepository> localConfigRepositoryProvider;

  public TestingGroupInterceptor_Factory(
      Provider<LocalConfigRepository> localConfigRepositoryProvider) {
    this.localConfigRepositoryProvider = localConfigRepositoryProvider;
  }

  @Override
  public TestingGroupInterceptor get() {
    return newInstance(localConfigRepositoryProvider.get());
  }

  public static TestingGroupInterceptor_Factory create(
      Provider<LocalConfigRepository> localConfigRepositoryProvider) {
    return new TestingGroupInterceptor_Factory(localConfigRepositoryProvider);
  }

  // Static path that skips providers, for callers that already hold a repository.
  public static TestingGroupInterceptor newInstance(
      LocalConfigRepository localConfigRepository) {
    return new TestingGroupInterceptor(localConfigRepository);
  }
}
