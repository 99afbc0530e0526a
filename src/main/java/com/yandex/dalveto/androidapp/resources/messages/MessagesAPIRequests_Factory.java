package com.yandex.dalveto.androidapp.resources.messages;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Holds one Context source and reads it again on each get().
 */
public final class MessagesAPIRequests_Factory implements b_2<MessagesAPIRequests> {
  private final a_2<Context> contextProvider;

  public MessagesAPIRequests_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessagesAPIRequests get() {
    return new MessagesAPIRequests(contextProvider.get());
  }

  public static b_2<MessagesAPIRequests> create(a_2<Context> contextProvider) {
    return new MessagesAPIRequests_Factory(contextProvider);
  }

  /**
   * Builds the client from a Context that already exists, bypassing the source.
   */
  public static MessagesAPIRequests newMessagesAPIRequests(Context context) {
    return new MessagesAPIRequests(context);
  }
}
