package com.yandex.dalveto.androidapp.resources.attachment;

import android.content.Context;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;

import javax.a.a_2;

public final class AttachmentManager_Factory implements b_2<AttachmentManager> {
  private final a_2<Context> contextProvider;

  private final a_2<AttachmentAPIRequests> attachmentAPIRequestsProvider;

  private final a_2<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider;

  public AttachmentManager_Factory(a_2<Context> contextProvider,
      a_2<AttachmentAPIRequests> attachmentAPIRequestsProvider,
      a_2<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.attachmentAPIRequestsProvider = attachmentAPIRequestsProvider;
    this.pendingAttachmentsRepositoryProvider = pendingAttachmentsRepositoryProvider;
  }

  /**
   * Every call builds a new AttachmentManager from the three providers, passed in constructor
   * order.
   */
  @Override
  public AttachmentManager get() {
    return new AttachmentManager(
        contextProvider.get(),
        attachmentAPIRequestsProvider.get(),
        pendingAttachmentsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. The factory only holds the providers; values are read
   * from them when get() is called.
   */
  public static b_2<AttachmentManager> create(a_2<Context> contextProvider,
      a_2<AttachmentAPIRequests> attachmentAPIRequestsProvider,
      a_2<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider) {
    return new AttachmentManager_Factory(contextProvider, attachmentAPIRequestsProvider, pendingAttachmentsRepositoryProvider);
  }
}
