/*
 * Dagger factory that builds WebViewKeyValueStorage from a DAO provider and a DateTimeProvider
 * provider.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewKeyValueStorage_Factory implements Factory<WebViewKeyValueStorage> {
  private final Provider<WebViewLocalStorageDao> daoProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public WebViewKeyValueStorage_Factory(Provider<WebViewLocalStorageDao> daoProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.daoProvider = daoProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public WebViewKeyValueStorage get() {
    // Pulls both dependencies from their providers on each call and returns a new storage instance
    // each time, so each caller gets its own lazy purge Completable.
    return newInstance(daoProvider.get(), dateTimeProvider.get());
  }

  public static WebViewKeyValueStorage_Factory create(Provider<WebViewLocalStorageDao> daoProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new WebViewKeyValueStorage_Factory(daoProvider, dateTimeProvider);
  }

  /**
   * Constructs from dependencies that are already resolved; get delegates here after resolving its
   * providers.
   */
  public static WebViewKeyValueStorage newInstance(WebViewLocalStorageDao dao,
      DateTimeProvider dateTimeProvider) {
    return new WebViewKeyValueStorage(dao, dateTimeProvider);
  }
}
