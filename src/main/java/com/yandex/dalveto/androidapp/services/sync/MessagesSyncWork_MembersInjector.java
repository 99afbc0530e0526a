/*
 * Sets the context and messageThreadsManager fields of a MessagesSyncWork from two providers.
 * injectMembers fetches a value from each provider per call, context first. The static methods
 * assign a single supplied value each, without a provider.
 */
package com.yandex.dalveto.androidapp.services.sync;

import android.content.Context;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;

import javax.inject.Provider;

public final class MessagesSyncWork_MembersInjector implements MembersInjector<MessagesSyncWork> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageThreadsManager> messageThreadsManagerProvider;

  public MessagesSyncWork_MembersInjector(Provider<Context> contextProvider,
      Provider<MessageThreadsManager> messageThreadsManagerProvider) {
    this.contextProvider = contextProvider;
    this.messageThreadsManagerProvider = messageThreadsManagerProvider;
  }

  public static MembersInjector<MessagesSyncWork> create(Provider<Context> contextProvider,
      Provider<MessageThreadsManager> messageThreadsManagerProvider) {
    return new MessagesSyncWork_MembersInjector(contextProvider, messageThreadsManagerProvider);
  }

  @Override
  public void injectMembers(MessagesSyncWork instance) {
    // Both fields must be filled before doWork touches them. MessagesSyncWork declares them
    // protected, so this class, in the same package, can assign them.
    injectContext(instance, contextProvider.get());
    injectMessageThreadsManager(instance, messageThreadsManagerProvider.get());
  }

  public static void injectContext(MessagesSyncWork instance, Context context) {
    instance.context = context;
  }

  public static void injectMessageThreadsManager(MessagesSyncWork instance,
      MessageThreadsManager messageThreadsManager) {
    instance.messageThreadsManager = messageThreadsManager;
  }
}
