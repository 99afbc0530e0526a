package com.yandex.dalveto.androidapp;

import bl.y_2;

import dagger.MembersInjector;

import inject.Provider;

public final class DalvetoGlideModule_MembersInjector implements MembersInjector<DalvetoGlideModule> {
  private final Provider<y_2> httpClientProvider;

  public DalvetoGlideModule_MembersInjector(Provider<y_2> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Calls the provider's get() once per injection and assigns the result to httpClient, which
   * registerComponents hands to the OkHttp loader.
   */
  @Override
  public void injectMembers(DalvetoGlideModule instance) {
    injectHttpClient(instance, httpClientProvider.get());
  }

  public static MembersInjector<DalvetoGlideModule> create(
      Provider<y_2> httpClientProvider) {
    return new DalvetoGlideModule_MembersInjector(httpClientProvider);
  }

  public static void injectHttpClient(DalvetoGlideModule instance, y_2 httpClient) {
    instance.httpClient = httpClient;
  }
}
