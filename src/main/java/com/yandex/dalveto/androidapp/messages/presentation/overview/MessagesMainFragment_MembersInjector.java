/*
 * Sets the messageThreadsInteractor field of MessagesMainFragment from a provider. create() builds
 * the injector, and injectMembers reads the provider once per call and passes the value to the
 * static setter.
 */
package com.yandex.dalveto.androidapp.messages.presentation.overview;

import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesMainFragment_MembersInjector implements MembersInjector<MessagesMainFragment> {
  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  public MessagesMainFragment_MembersInjector(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
  }

  public static MembersInjector<MessagesMainFragment> create(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider) {
    return new MessagesMainFragment_MembersInjector(messageThreadsInteractorProvider);
  }

  @Override
  public void injectMembers(MessagesMainFragment instance) {
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
  }

  public static void injectMessageThreadsInteractor(MessagesMainFragment instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    // The field is lateinit, so this must run before onStart calls scheduleMessagesSync.
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }
}
