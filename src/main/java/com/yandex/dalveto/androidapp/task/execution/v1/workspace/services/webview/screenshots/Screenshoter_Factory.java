package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.screenshots;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import filestore.LocalFileStore;

import sf.e_2;

import zg.a_2;

/**
 * Builds Screenshoter from a file store source and a time source, in constructor order.
 */
public final class Screenshoter_Factory implements e_2 {
  private final a_2 fileStoreProvider;

  private final a_2 dateTimeProvider;

  public Screenshoter_Factory(a_2 fileStoreProvider, a_2 dateTimeProvider) {
    this.fileStoreProvider = fileStoreProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  public static Screenshoter_Factory create(
      a_2 fileStoreProvider, a_2 dateTimeProvider) {
    return new Screenshoter_Factory(fileStoreProvider, dateTimeProvider);
  }

  public static Screenshoter newInstance(
      LocalFileStore fileStore, DateTimeProvider dateTimeProvider) {
    return new Screenshoter(fileStore, dateTimeProvider);
  }

  /**
   * Reads both sources on every call, so each call returns a new Screenshoter.
   */
  @Override
  public Screenshoter get() {
    return newInstance(
            (LocalFileStore) fileStoreProvider.get(),
            (DateTimeProvider) dateTimeProvider.get());
  }
}
