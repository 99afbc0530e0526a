/*
 * Dagger factory that builds a new AttachmentsAPIRequestsImpl on each get(). It has no
 * dependencies, so one shared factory instance is held lazily in InstanceHolder.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import dagger.internal.Factory;

public final class AttachmentsAPIRequestsImpl_Factory implements Factory<AttachmentsAPIRequestsImpl> {
  @Override
  public AttachmentsAPIRequestsImpl get() {
    return newInstance();
  }

  public static AttachmentsAPIRequestsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentsAPIRequestsImpl newInstance() {
    return new AttachmentsAPIRequestsImpl();
  }

  /**
   * This holder class is loaded on the first create() call, so INSTANCE is built once and lazily.
   */
  private static final class InstanceHolder {
    private static final AttachmentsAPIRequestsImpl_Factory INSTANCE = new AttachmentsAPIRequestsImpl_Factory();
  }
}
