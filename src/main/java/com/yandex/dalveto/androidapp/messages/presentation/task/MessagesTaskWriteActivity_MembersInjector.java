/*
 * Fills the three injected fields of MessagesTaskWriteActivity from Dagger providers. create wraps
 * the providers in an injector. injectMembers then takes one value from each provider and hands it
 * to the matching static inject method. That method assigns the activity field directly, so those
 * fields must be reachable from this package. A caller can also use the static methods to set a
 * single field with a ready value.
 */
package com.yandex.dalveto.androidapp.messages.presentation.task;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepository;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesTaskWriteActivity_MembersInjector implements MembersInjector<MessagesTaskWriteActivity> {
  /**
   * The provider is kept unresolved, because get() is only called in injectMembers and so each
   * injection asks the provider again.
   */
  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  private final Provider<MessageDraftRepository> messageDraftRepositoryProvider;

  private final Provider<LanguagesInteractor> languagesInteractorProvider;

  public MessagesTaskWriteActivity_MembersInjector(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<MessageDraftRepository> messageDraftRepositoryProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider) {
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
    this.messageDraftRepositoryProvider = messageDraftRepositoryProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
  }

  public static MembersInjector<MessagesTaskWriteActivity> create(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<MessageDraftRepository> messageDraftRepositoryProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider) {
    return new MessagesTaskWriteActivity_MembersInjector(messageThreadsInteractorProvider, messageDraftRepositoryProvider, languagesInteractorProvider);
  }

  @Override
  public void injectMembers(MessagesTaskWriteActivity instance) {
    // get() runs here for each provider, in field order. A scoped provider returns its shared
    // instance, and an unscoped one returns a new object.
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
    injectMessageDraftRepository(instance, messageDraftRepositoryProvider.get());
    injectLanguagesInteractor(instance, languagesInteractorProvider.get());
  }

  public static void injectMessageThreadsInteractor(MessagesTaskWriteActivity instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }

  public static void injectMessageDraftRepository(MessagesTaskWriteActivity instance,
      MessageDraftRepository messageDraftRepository) {
    instance.messageDraftRepository = messageDraftRepository;
  }

  public static void injectLanguagesInteractor(MessagesTaskWriteActivity instance,
      LanguagesInteractor languagesInteractor) {
    instance.languagesInteractor = languagesInteractor;
  }
}
