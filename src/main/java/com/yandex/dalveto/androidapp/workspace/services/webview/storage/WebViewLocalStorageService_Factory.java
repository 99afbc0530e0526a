/*
 * Dagger factory that builds WebViewLocalStorageService from providers of its two dependencies.
 * Each get call asks both providers again and constructs a new service, which at once registers
 * its own channel listeners.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewLocalStorageService_Factory implements Factory<WebViewLocalStorageService> {
  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  public WebViewLocalStorageService_Factory(Provider<SandboxChannel> sandboxChannelProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  @Override
  public WebViewLocalStorageService get() {
    return newInstance(sandboxChannelProvider.get(), keyValueStorageProvider.get());
  }

  public static WebViewLocalStorageService_Factory create(
      Provider<SandboxChannel> sandboxChannelProvider, Provider<KeyValueStorage> keyValueStorageProvider) {
    return new WebViewLocalStorageService_Factory(sandboxChannelProvider, keyValueStorageProvider);
  }

  /**
   * Direct constructor call with ready instances, skipping the providers; get delegates here.
   */
  public static WebViewLocalStorageService newInstance(SandboxChannel sandboxChannel,
      KeyValueStorage keyValueStorage) {
    return new WebViewLocalStorageService(sandboxChannel, keyValueStorage);
  }
}
