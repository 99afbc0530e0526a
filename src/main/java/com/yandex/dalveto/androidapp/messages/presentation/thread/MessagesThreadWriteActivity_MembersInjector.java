/*
 * Supplies MessagesThreadWriteActivity with its thread interactor, draft repository, localization
 * service and languages interactor through Dagger. Each dependency has its own provider.
 * injectMembers pulls one value from each provider and passes it to a static setter that writes
 * the activity's field directly. The setters are public and static, so they can also set a single
 * field without going through the providers.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepository;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesThreadWriteActivity_MembersInjector implements MembersInjector<MessagesThreadWriteActivity> {
  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  private final Provider<MessageDraftRepository> messageDraftRepositoryProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  private final Provider<LanguagesInteractor> languagesInteractorProvider;

  public MessagesThreadWriteActivity_MembersInjector(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<MessageDraftRepository> messageDraftRepositoryProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider) {
    // Only stores the providers; nothing is resolved until injectMembers runs.
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
    this.messageDraftRepositoryProvider = messageDraftRepositoryProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
  }

  public static MembersInjector<MessagesThreadWriteActivity> create(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<MessageDraftRepository> messageDraftRepositoryProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider) {
    // Forwards the providers unchanged, and in the same order, to the constructor.
    return new MessagesThreadWriteActivity_MembersInjector(messageThreadsInteractorProvider, messageDraftRepositoryProvider, localizationServiceProvider, languagesInteractorProvider);
  }

  @Override
  public void injectMembers(MessagesThreadWriteActivity instance) {
    // get runs again on every injection, so whether activities share an instance is decided by
    // each binding's scope. The fields are filled in the order thread interactor, draft
    // repository, localization, languages.
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
    injectMessageDraftRepository(instance, messageDraftRepositoryProvider.get());
    injectLocalizationService(instance, localizationServiceProvider.get());
    injectLanguagesInteractor(instance, languagesInteractorProvider.get());
  }

  public static void injectMessageThreadsInteractor(MessagesThreadWriteActivity instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    // Direct assignment, which needs the field to be visible from this package; any value, null
    // included, is stored unchanged.
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }

  public static void injectMessageDraftRepository(MessagesThreadWriteActivity instance,
      MessageDraftRepository messageDraftRepository) {
    // The draft repository is written the same way, with no check on the value passed in.
    instance.messageDraftRepository = messageDraftRepository;
  }

  public static void injectLocalizationService(MessagesThreadWriteActivity instance,
      LocalizationService localizationService) {
    instance.localizationService = localizationService;
  }

  public static void injectLanguagesInteractor(MessagesThreadWriteActivity instance,
      LanguagesInteractor languagesInteractor) {
    // Same direct write for the languages interactor, the last field set during injectMembers.
    instance.languagesInteractor = languagesInteractor;
  }
}
