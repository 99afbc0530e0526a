/*
 * Dagger factory that builds AttachmentManager from three providers, one for each constructor
 * argument.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import android.content.Context;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;

import javax.inject.Provider;

public final class AttachmentManager_Factory implements Factory<AttachmentManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AttachmentAPIRequests> attachmentAPIRequestsProvider;

  private final Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider;

  public AttachmentManager_Factory(Provider<Context> contextProvider,
      Provider<AttachmentAPIRequests> attachmentAPIRequestsProvider,
      Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.attachmentAPIRequestsProvider = attachmentAPIRequestsProvider;
    this.pendingAttachmentsRepositoryProvider = pendingAttachmentsRepositoryProvider;
  }

  @Override
  public AttachmentManager get() {
    // Each get() resolves all three providers afresh and passes them in constructor order:
    // context, request helper, repository. This class caches no instance.
    return new AttachmentManager(
        contextProvider.get(),
        attachmentAPIRequestsProvider.get(),
        pendingAttachmentsRepositoryProvider.get());
  }

  public static Factory<AttachmentManager> create(Provider<Context> contextProvider,
      Provider<AttachmentAPIRequests> attachmentAPIRequestsProvider,
      Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider) {
    // Static entry point that only wraps the given providers; nothing is resolved until get() is
    // called.
    return new AttachmentManager_Factory(contextProvider, attachmentAPIRequestsProvider, pendingAttachmentsRepositoryProvider);
  }
}
