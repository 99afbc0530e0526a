package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.network.OkHttpClientProvider;

import i.c.e_2;
import i.c.j_2;

import k.a.a;

/**
 * Delegates to ApplicationInteractorsModule, so the API-level choice of implementation is made
 * there.
 */
public final class ApplicationInteractorsModule_ProvideNetworkManagerFactory implements e_2<NetworkManager> {
  private final a<Context> contextProvider;

  private final a<OkHttpClientProvider> httpClientProvider;

  public ApplicationInteractorsModule_ProvideNetworkManagerFactory(a<Context> contextProvider,
      a<OkHttpClientProvider> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static ApplicationInteractorsModule_ProvideNetworkManagerFactory create(
      a<Context> contextProvider, a<OkHttpClientProvider> httpClientProvider) {
    return new ApplicationInteractorsModule_ProvideNetworkManagerFactory(contextProvider, httpClientProvider);
  }

  public static NetworkManager provideNetworkManager(Context context,
      OkHttpClientProvider httpClientProvider) {
    NetworkManager manager = ApplicationInteractorsModule.provideNetworkManager(context, httpClientProvider);
    j_2.e(manager);
    return manager;
  }

  @Override
  public NetworkManager get() {
    // Resolves the context and client provider anew on each call.
    return provideNetworkManager(contextProvider.get(), httpClientProvider.get());
  }
}
