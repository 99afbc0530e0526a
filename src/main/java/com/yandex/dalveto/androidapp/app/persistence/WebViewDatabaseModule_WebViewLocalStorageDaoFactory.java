/*
 * Supplies WebViewLocalStorageDao to Dagger. get resolves a WebViewDatabase from the provider, and
 * the static webViewLocalStorageDao asks the stored module for that database's DAO.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageDao;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewDatabaseModule_WebViewLocalStorageDaoFactory
    implements Factory<WebViewLocalStorageDao> {
  private final WebViewDatabaseModule module;

  private final Provider<WebViewDatabase> databaseProvider;

  public WebViewDatabaseModule_WebViewLocalStorageDaoFactory(WebViewDatabaseModule module,
      Provider<WebViewDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WebViewLocalStorageDao get() {
    // The database provider is resolved on every call. If it is a
    // WebViewDatabaseModule_WebViewDatabaseFactory, each call builds a new WebViewDatabase.
    return webViewLocalStorageDao(module, databaseProvider.get());
  }

  public static WebViewDatabaseModule_WebViewLocalStorageDaoFactory create(
      WebViewDatabaseModule module, Provider<WebViewDatabase> databaseProvider) {
    return new WebViewDatabaseModule_WebViewLocalStorageDaoFactory(module, databaseProvider);
  }

  public static WebViewLocalStorageDao webViewLocalStorageDao(WebViewDatabaseModule instance,
      WebViewDatabase database) {
    // The module just calls webViewLocalStorageDao on the database passed in, so the DAO belongs
    // to that database.
    WebViewLocalStorageDao dao = instance.webViewLocalStorageDao(database);
    // The DAO passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
