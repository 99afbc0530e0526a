/*
 * Builds NetworkRequestsProcessor objects from an OkHttpClient, a NetworkManager and app version
 * preferences. The providers are kept from construction and read afresh on every get(), which
 * forwards the three values to newInstance and so to the processor's constructor.
 */
package com.yandex.dalveto.androidapp.network;

import okhttp3.OkHttpClient;

import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRequestsProcessor_Factory implements Factory<NetworkRequestsProcessor> {
  /**
   * The HTTP client comes from a provider, so whether processors share one client depends on how
   * that provider is bound.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AppVersionPrefs> appVersionPrefsProvider;

  public NetworkRequestsProcessor_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppVersionPrefs> appVersionPrefsProvider) {
    this.httpClientProvider = httpClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appVersionPrefsProvider = appVersionPrefsProvider;
  }

  public static NetworkRequestsProcessor_Factory create(Provider<OkHttpClient> httpClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppVersionPrefs> appVersionPrefsProvider) {
    return new NetworkRequestsProcessor_Factory(httpClientProvider, networkManagerProvider, appVersionPrefsProvider);
  }

  public static NetworkRequestsProcessor newInstance(OkHttpClient httpClient,
      NetworkManager networkManager, AppVersionPrefs appVersionPrefs) {
    return new NetworkRequestsProcessor(httpClient, networkManager, appVersionPrefs);
  }

  @Override
  public NetworkRequestsProcessor get() {
    // Providers are read in constructor order, and get() returns a new processor on every call.
    return newInstance(httpClientProvider.get(), networkManagerProvider.get(), appVersionPrefsProvider.get());
  }
}
