/*
 * Dagger members injector that fills the context and messageThreadsInteractor fields of
 * MessagesSyncWork from two providers. It resolves both providers each time injectMembers runs.
 * The static inject methods write the fields directly, which works because the fields are
 * protected and this class is in the same package.
 */
package com.yandex.dalveto.androidapp.messages.os;

import android.content.Context;

import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesSyncWork_MembersInjector implements MembersInjector<MessagesSyncWork> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  public MessagesSyncWork_MembersInjector(Provider<Context> contextProvider,
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    this.contextProvider = contextProvider;
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
  }

  @Override
  public void injectMembers(MessagesSyncWork instance) {
    // Context is set before the interactor. Both fields must be set before the job builds its sync
    // Single.
    injectContext(instance, contextProvider.get());
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
  }

  public static MembersInjector<MessagesSyncWork> create(Provider<Context> contextProvider,
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    return new MessagesSyncWork_MembersInjector(contextProvider, messageThreadsInteractorProvider);
  }

  /**
   * Writes the field directly, with no null check, so the worker receives whatever the provider
   * supplies.
   */
  public static void injectContext(MessagesSyncWork instance, Context context) {
    instance.context = context;
  }

  public static void injectMessageThreadsInteractor(MessagesSyncWork instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }
}
