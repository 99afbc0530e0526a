/*
 * Assembles an OkHttpClient from a Cache, an SSLSocketFactory and an X509TrustManager through the
 * static KeycloakModule.okHttpClient, not the Companion method. The providers are kept unresolved
 * until get(). The static okHttpClient method performs the same build directly from ready values.
 */
package com.yandex.dalveto.androidapp.di.application;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  /**
   * Paired with trustManagerProvider: both are resolved within the same get() and reach the module
   * method together.
   */
  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  public KeycloakModule_OkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read left to right: cache, socket factory, trust manager. A new module call
    // happens each time, and no client is stored here.
    return okHttpClient(cacheProvider.get(), sslSocketFactoryProvider.get(), trustManagerProvider.get());
  }

  public static KeycloakModule_OkHttpClientFactory create(Provider<Cache> cacheProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new KeycloakModule_OkHttpClientFactory(cacheProvider, sslSocketFactoryProvider, trustManagerProvider);
  }

  public static OkHttpClient okHttpClient(Cache cache, SSLSocketFactory sslSocketFactory,
      X509TrustManager trustManager) {
    // Null from the module method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.okHttpClient(cache, sslSocketFactory, trustManager));
  }
}
