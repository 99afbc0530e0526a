/*
 * Dagger factory that creates AttachmentAPIRequests from a Context provider.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentAPIRequests_Factory implements Factory<AttachmentAPIRequests> {
  private final Provider<Context> contextProvider;

  public AttachmentAPIRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttachmentAPIRequests get() {
    // Nothing is cached here: each get() asks the provider for a Context and builds a new
    // instance.
    return new AttachmentAPIRequests(contextProvider.get());
  }

  public static Factory<AttachmentAPIRequests> create(Provider<Context> contextProvider) {
    return new AttachmentAPIRequests_Factory(contextProvider);
  }

  /** Proxies {@link AttachmentAPIRequests#AttachmentAPIRequests(Context)}. */
  public static AttachmentAPIRequests newAttachmentAPIRequests(Context context) {
    // Builds directly from the given Context, without going through a provider.
    return new AttachmentAPIRequests(context);
  }
}
