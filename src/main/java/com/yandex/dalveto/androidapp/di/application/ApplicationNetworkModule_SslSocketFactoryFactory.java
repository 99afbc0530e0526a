/*
 * Produces an SSLSocketFactory from an X509TrustManager through
 * ApplicationNetworkModule.sslSocketFactory. Because get() fetches the trust manager from its
 * provider on each call, the trust manager must be resolvable before a socket factory can be
 * built.
 */
package com.yandex.dalveto.androidapp.di.application;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_SslSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final Provider<X509TrustManager> trustManagerProvider;

  public ApplicationNetworkModule_SslSocketFactoryFactory(
      Provider<X509TrustManager> trustManagerProvider) {
    this.trustManagerProvider = trustManagerProvider;
  }

  public static ApplicationNetworkModule_SslSocketFactoryFactory create(
      Provider<X509TrustManager> trustManagerProvider) {
    return new ApplicationNetworkModule_SslSocketFactoryFactory(trustManagerProvider);
  }

  public static SSLSocketFactory sslSocketFactory(X509TrustManager x509TrustManager) {
    // A null socket factory from the module is turned into an exception here, so it never reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.sslSocketFactory(x509TrustManager));
  }

  @Override
  public SSLSocketFactory get() {
    return sslSocketFactory(trustManagerProvider.get());
  }
}
