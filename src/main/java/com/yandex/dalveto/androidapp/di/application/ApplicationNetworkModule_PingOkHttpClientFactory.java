/*
 * Supplies an OkHttpClient to the dependency graph by passing a cache, an SSL socket factory and
 * an X509 trust manager to ApplicationNetworkModule.pingOkHttpClient. There are two routes: an
 * instance built by create() pulls each input from its provider on every get(), or callers that
 * already hold the values call the static pingOkHttpClient directly. Both routes reject a null
 * result.
 */
package com.yandex.dalveto.androidapp.di.application;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_PingOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  public ApplicationNetworkModule_PingOkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.cacheProvider = cacheProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  public static ApplicationNetworkModule_PingOkHttpClientFactory create(
      Provider<Cache> cacheProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new ApplicationNetworkModule_PingOkHttpClientFactory(cacheProvider, sslSocketFactoryProvider, trustManagerProvider);
  }

  /**
   * Static route for callers that already hold the inputs. Preconditions.checkNotNullFromProvides
   * throws a NullPointerException if the module method returns null, instead of passing null on.
   */
  public static OkHttpClient pingOkHttpClient(Cache cache, SSLSocketFactory sslSocketFactory,
      X509TrustManager trustManager) {
    return Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.pingOkHttpClient(cache, sslSocketFactory, trustManager));
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so two get() calls mean two module calls with freshly requested
    // inputs.
    return pingOkHttpClient(cacheProvider.get(), sslSocketFactoryProvider.get(), trustManagerProvider.get());
  }
}
