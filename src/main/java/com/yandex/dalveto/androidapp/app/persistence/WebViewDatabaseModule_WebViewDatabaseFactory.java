/*
 * Supplies WebViewDatabase to Dagger. get takes a Context from the provider on every call and
 * passes it, with the stored WebViewDatabaseModule, to the static webViewDatabase method.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewDatabaseModule_WebViewDatabaseFactory implements Factory<WebViewDatabase> {
  private final WebViewDatabaseModule module;

  private final Provider<Context> contextProvider;

  public WebViewDatabaseModule_WebViewDatabaseFactory(WebViewDatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebViewDatabase get() {
    return webViewDatabase(module, contextProvider.get());
  }

  public static WebViewDatabaseModule_WebViewDatabaseFactory create(WebViewDatabaseModule module,
      Provider<Context> contextProvider) {
    return new WebViewDatabaseModule_WebViewDatabaseFactory(module, contextProvider);
  }

  public static WebViewDatabase webViewDatabase(WebViewDatabaseModule instance, Context context) {
    // WebViewDatabaseModule.webViewDatabase runs the Room builder on each call, so every get call
    // here produces a new database instance.
    WebViewDatabase database = instance.webViewDatabase(context);
    // The database passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
