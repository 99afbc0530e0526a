package com.yandex.dalveto.androidapp.network;

import bl.y_2;

import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import sf.e_2;

import zg.a_2;

/**
 * Builds a NetworkRequestsProcessor from the values held by the HTTP client, network manager and
 * app version prefs providers.
 */
public final class NetworkRequestsProcessor_Factory implements e_2<NetworkRequestsProcessor> {
  private final a_2<y_2> httpClientProvider;

  private final a_2<NetworkManager> networkManagerProvider;

  private final a_2<AppVersionPrefs> appVersionPrefsProvider;

  public NetworkRequestsProcessor_Factory(a_2<y_2> httpClientProvider,
      a_2<NetworkManager> networkManagerProvider,
      a_2<AppVersionPrefs> appVersionPrefsProvider) {
    this.httpClientProvider = httpClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appVersionPrefsProvider = appVersionPrefsProvider;
  }

  public static NetworkRequestsProcessor_Factory create(a_2<y_2> httpClientProvider,
      a_2<NetworkManager> networkManagerProvider,
      a_2<AppVersionPrefs> appVersionPrefsProvider) {
    return new NetworkRequestsProcessor_Factory(httpClientProvider, networkManagerProvider, appVersionPrefsProvider);
  }

  /**
   * Passes its arguments straight to the constructor, so a processor can be built without any
   * providers.
   */
  public static NetworkRequestsProcessor newInstance(y_2 httpClient,
      NetworkManager networkManager, AppVersionPrefs appVersionPrefs) {
    return new NetworkRequestsProcessor(httpClient, networkManager, appVersionPrefs);
  }

  @Override
  public NetworkRequestsProcessor get() {
    // Every get() builds a new NetworkRequestsProcessor and reads all three providers again.
    // Nothing is cached here.
    return newInstance(httpClientProvider.get(), networkManagerProvider.get(), appVersionPrefsProvider.get());
  }
}
