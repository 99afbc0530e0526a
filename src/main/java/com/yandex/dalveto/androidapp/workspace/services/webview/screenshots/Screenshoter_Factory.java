/*
 * Dagger factory that builds a Screenshoter from a FileStore and a DateTimeProvider.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.screenshots;

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;

import storage.FileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Screenshoter_Factory implements Factory<Screenshoter> {
  private final Provider<FileStore> fileStoreProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public Screenshoter_Factory(
      Provider<FileStore> fileStoreProvider, Provider<DateTimeProvider> dateTimeProvider) {
    this.fileStoreProvider = fileStoreProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public Screenshoter get() {
    // Asks both providers for fresh dependencies and constructs a new Screenshoter on every call.
    return newInstance(fileStoreProvider.get(), dateTimeProvider.get());
  }

  public static Screenshoter_Factory create(Provider<FileStore> fileStoreProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new Screenshoter_Factory(fileStoreProvider, dateTimeProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved, skipping the providers; get
   * delegates here.
   */
  public static Screenshoter newInstance(FileStore fileStore, DateTimeProvider dateTimeProvider) {
    return new Screenshoter(fileStore, dateTimeProvider);
  }
}
