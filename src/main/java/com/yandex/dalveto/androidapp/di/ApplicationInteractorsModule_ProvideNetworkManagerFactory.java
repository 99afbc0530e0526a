/*
 * Dagger factory for NetworkManager. It keeps a context provider and an OkHttpClientProvider
 * provider, and get() resolves both and hands them to the static provide method. That method calls
 * ApplicationInteractorsModule.provideNetworkManager and null-checks its result.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.network.OkHttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to ApplicationInteractorsModule, so the API-level choice of implementation is made
 * there.
 */
public final class ApplicationInteractorsModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  /**
   * Resolved only in get(), never in the constructor or create.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClientProvider> httpClientProvider;

  public ApplicationInteractorsModule_ProvideNetworkManagerFactory(Provider<Context> contextProvider,
      Provider<OkHttpClientProvider> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static ApplicationInteractorsModule_ProvideNetworkManagerFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClientProvider> httpClientProvider) {
    return new ApplicationInteractorsModule_ProvideNetworkManagerFactory(contextProvider, httpClientProvider);
  }

  public static NetworkManager provideNetworkManager(Context context,
      OkHttpClientProvider httpClientProvider) {
    // The module returns a new instance each time, so callers of get() are not handed a shared
    // manager.
    NetworkManager manager = ApplicationInteractorsModule.provideNetworkManager(context, httpClientProvider);
    // Throws NullPointerException if the module ever returns null; both module branches construct
    // a new object, so this passes.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public NetworkManager get() {
    // Resolves the context and client provider anew on each call.
    return provideNetworkManager(contextProvider.get(), httpClientProvider.get());
  }
}
