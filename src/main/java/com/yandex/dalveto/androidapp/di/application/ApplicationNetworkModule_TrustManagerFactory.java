/*
 * Produces an X509TrustManager from an Android Context through
 * ApplicationNetworkModule.trustManager. That trust manager type is also an input of the
 * socket-factory and ping-client factories in this package.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_TrustManagerFactory implements Factory<X509TrustManager> {
  private final Provider<Context> contextProvider;

  public ApplicationNetworkModule_TrustManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApplicationNetworkModule_TrustManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationNetworkModule_TrustManagerFactory(contextProvider);
  }

  public static X509TrustManager trustManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.trustManager(context));
  }

  @Override
  public X509TrustManager get() {
    // The Context is requested anew from its provider on every get().
    return trustManager(contextProvider.get());
  }
}
