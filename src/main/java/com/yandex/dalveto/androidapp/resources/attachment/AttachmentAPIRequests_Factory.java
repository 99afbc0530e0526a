package com.yandex.dalveto.androidapp.resources.attachment;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

public final class AttachmentAPIRequests_Factory implements b_2<AttachmentAPIRequests> {
  private final a_2<Context> contextProvider;

  public AttachmentAPIRequests_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call constructs a new AttachmentAPIRequests, and so a new upload executor. Whether
   * uploads share one queue depends on how many instances are built.
   */
  @Override
  public AttachmentAPIRequests get() {
    return new AttachmentAPIRequests(contextProvider.get());
  }

  public static b_2<AttachmentAPIRequests> create(a_2<Context> contextProvider) {
    return new AttachmentAPIRequests_Factory(contextProvider);
  }

  /** Proxies {@link AttachmentAPIRequests#AttachmentAPIRequests(Context)}. */
  public static AttachmentAPIRequests newAttachmentAPIRequests(Context context) {
    return new AttachmentAPIRequests(context);
  }
}
