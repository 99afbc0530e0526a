/*
 * Builds Screenshoter instances for dagger from two providers, a LocalFileStore and a
 * DateTimeProvider; get() pulls a fresh value from each on every call and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.screenshots;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import filestore.LocalFileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Screenshoter_Factory implements Factory {
  private final Provider fileStoreProvider;

  private final Provider dateTimeProvider;

  public Screenshoter_Factory(Provider fileStoreProvider, Provider dateTimeProvider) {
    this.fileStoreProvider = fileStoreProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  public static Screenshoter_Factory create(
      Provider fileStoreProvider, Provider dateTimeProvider) {
    return new Screenshoter_Factory(fileStoreProvider, dateTimeProvider);
  }

  public static Screenshoter newInstance(
      LocalFileStore fileStore, DateTimeProvider dateTimeProvider) {
    return new Screenshoter(fileStore, dateTimeProvider);
  }

  /**
   * The raw providers are cast here, so a provider of the wrong type fails with ClassCastException
   * at this call.
   */
  @Override
  public Screenshoter get() {
    return newInstance(
            (LocalFileStore) fileStoreProvider.get(),
            (DateTimeProvider) dateTimeProvider.get());
  }
}
