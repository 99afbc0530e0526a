/*
 * Dagger factory that builds a new AttachmentsUploadStateRepositoryImpl on each get(). It has no
 * dependencies, so create() always returns the same lazily built factory instance from
 * InstanceHolder.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import dagger.internal.Factory;

public final class AttachmentsUploadStateRepositoryImpl_Factory implements Factory<AttachmentsUploadStateRepositoryImpl> {
  @Override
  public AttachmentsUploadStateRepositoryImpl get() {
    return newInstance();
  }

  public static AttachmentsUploadStateRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentsUploadStateRepositoryImpl newInstance() {
    return new AttachmentsUploadStateRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final AttachmentsUploadStateRepositoryImpl_Factory INSTANCE = new AttachmentsUploadStateRepositoryImpl_Factory();
  }
}
