/*
 * Dagger factory for MessagesAPIRequests that keeps one Context provider and builds a new request
 * wrapper from it on each get(); the static helpers either wrap a provider or take an already
 * resolved Context.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesAPIRequests_Factory implements Factory<MessagesAPIRequests> {
  private final Provider<Context> contextProvider;

  public MessagesAPIRequests_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessagesAPIRequests get() {
    return new MessagesAPIRequests(contextProvider.get());
  }

  public static Factory<MessagesAPIRequests> create(Provider<Context> contextProvider) {
    return new MessagesAPIRequests_Factory(contextProvider);
  }

  public static MessagesAPIRequests newMessagesAPIRequests(Context context) {
    return new MessagesAPIRequests(context);
  }
}
