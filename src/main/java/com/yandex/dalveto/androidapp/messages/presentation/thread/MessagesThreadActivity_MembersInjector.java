/*
 * Fills the activity's two @Inject fields. injectMembers takes a value from each Provider and
 * writes it straight into the field, the interactor first and then the localizer. The static
 * inject methods let a component set either field alone. Direct assignment works because the
 * fields are package-private and this class is in the activity's package.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread;

import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesThreadActivity_MembersInjector implements MembersInjector<MessagesThreadActivity> {
  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  private final Provider<ValuesLocalizator> valuesLocalizatorProvider;

  public MessagesThreadActivity_MembersInjector(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider) {
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
    this.valuesLocalizatorProvider = valuesLocalizatorProvider;
  }

  public static MembersInjector<MessagesThreadActivity> create(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider) {
    return new MessagesThreadActivity_MembersInjector(messageThreadsInteractorProvider, valuesLocalizatorProvider);
  }

  @Override
  public void injectMembers(MessagesThreadActivity instance) {
    // Provider.get() runs on each injection, so whether instances are shared depends on how each
    // provider is scoped.
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
    injectValuesLocalizator(instance, valuesLocalizatorProvider.get());
  }

  public static void injectMessageThreadsInteractor(MessagesThreadActivity instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }

  public static void injectValuesLocalizator(MessagesThreadActivity instance,
      ValuesLocalizator valuesLocalizator) {
    instance.valuesLocalizator = valuesLocalizator;
  }
}
