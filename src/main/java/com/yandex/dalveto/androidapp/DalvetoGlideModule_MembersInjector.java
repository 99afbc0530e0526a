/*
 * Fills DalvetoGlideModule's httpClient field. injectMembers takes one client from the stored
 * provider per call and writes it through injectHttpClient, a static setter that can also be
 * called on its own.
 */
package com.yandex.dalveto.androidapp;

import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DalvetoGlideModule_MembersInjector implements MembersInjector<DalvetoGlideModule> {
  private final Provider<OkHttpClient> httpClientProvider;

  public DalvetoGlideModule_MembersInjector(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public void injectMembers(DalvetoGlideModule instance) {
    injectHttpClient(instance, httpClientProvider.get());
  }

  public static MembersInjector<DalvetoGlideModule> create(
      Provider<OkHttpClient> httpClientProvider) {
    return new DalvetoGlideModule_MembersInjector(httpClientProvider);
  }

  /**
   * Writes the package-visible field directly, replacing any earlier client.
   */
  public static void injectHttpClient(DalvetoGlideModule instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
