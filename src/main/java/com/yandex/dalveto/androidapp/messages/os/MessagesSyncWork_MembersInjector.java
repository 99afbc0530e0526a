package com.yandex.dalveto.androidapp.messages.os;

import android.content.Context;

import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import rf.b_2;

import zg.a_2;

/**
 * Fills the two protected fields of MessagesSyncWork. injectMembers sets context first, then
 * messageThreadsInteractor.
 */
public final class MessagesSyncWork_MembersInjector implements b_2<MessagesSyncWork> {
  private final a_2<Context> contextProvider;

  private final a_2<MessageThreadsInteractor> messageThreadsInteractorProvider;

  public MessagesSyncWork_MembersInjector(a_2<Context> contextProvider,
      a_2<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    this.contextProvider = contextProvider;
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
  }

  @Override
  public void injectMembers(MessagesSyncWork instance) {
    injectContext(instance, contextProvider.get());
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
  }

  public static b_2<MessagesSyncWork> create(a_2<Context> contextProvider,
      a_2<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    return new MessagesSyncWork_MembersInjector(contextProvider, messageThreadsInteractorProvider);
  }

  /**
   * These static setters write the fields directly, which is why those fields in MessagesSyncWork
   * cannot be private.
   */
  public static void injectContext(MessagesSyncWork instance, Context context) {
    instance.context = context;
  }

  public static void injectMessageThreadsInteractor(MessagesSyncWork instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }
}
