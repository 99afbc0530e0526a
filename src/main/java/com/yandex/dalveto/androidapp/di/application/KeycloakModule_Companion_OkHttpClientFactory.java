/*
 * Assembles an OkHttpClient by handing an HTTP Cache, an SSLSocketFactory and an X509TrustManager
 * to KeycloakModule.Companion.okHttpClient. The three providers are kept as fields and are
 * resolved only inside get(). The static okHttpClient method does the same build for callers that
 * already hold the three values, and it never touches the providers.
 */
package com.yandex.dalveto.androidapp.di.application;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakModule_Companion_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  /**
   * Paired with trustManagerProvider: both are read in the same get() call and passed side by side
   * to the module method.
   */
  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  public KeycloakModule_Companion_OkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right: cache, socket factory, trust manager. Each call builds
    // through the module again, and no client is stored here.
    return okHttpClient(cacheProvider.get(), sslSocketFactoryProvider.get(), trustManagerProvider.get());
  }

  public static KeycloakModule_Companion_OkHttpClientFactory create(
      Provider<Cache> cacheProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new KeycloakModule_Companion_OkHttpClientFactory(cacheProvider, sslSocketFactoryProvider, trustManagerProvider);
  }

  public static OkHttpClient okHttpClient(Cache cache, SSLSocketFactory sslSocketFactory,
      X509TrustManager trustManager) {
    // A null client from the module method raises a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.okHttpClient(cache, sslSocketFactory, trustManager));
  }
}
