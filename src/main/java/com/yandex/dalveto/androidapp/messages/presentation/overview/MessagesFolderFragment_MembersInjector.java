/*
 * Sets the three injected fields of MessagesFolderFragment from providers. create() builds the
 * injector with one provider each for the thread interactor, the localization service and the
 * router. injectMembers reads each provider once per call and hands the value to its static
 * setter, in that order.
 */
package com.yandex.dalveto.androidapp.messages.presentation.overview;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFolderFragment_MembersInjector implements MembersInjector<MessagesFolderFragment> {
  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  private final Provider<MainSmartRouter> mainSmartRouterProvider;

  public MessagesFolderFragment_MembersInjector(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<MainSmartRouter> mainSmartRouterProvider) {
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.mainSmartRouterProvider = mainSmartRouterProvider;
  }

  public static MembersInjector<MessagesFolderFragment> create(
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<MainSmartRouter> mainSmartRouterProvider) {
    return new MessagesFolderFragment_MembersInjector(messageThreadsInteractorProvider, localizationServiceProvider, mainSmartRouterProvider);
  }

  @Override
  public void injectMembers(MessagesFolderFragment instance) {
    // These fields are lateinit in the fragment. They must be set before onStart loads threads or
    // a row is bound, since reading one earlier throws.
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
    injectLocalizationService(instance, localizationServiceProvider.get());
    injectMainSmartRouter(instance, mainSmartRouterProvider.get());
  }

  public static void injectMessageThreadsInteractor(MessagesFolderFragment instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    // The static setters write the fields directly, so one field can be set on an instance without
    // going through a provider.
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }

  public static void injectLocalizationService(MessagesFolderFragment instance,
      LocalizationService localizationService) {
    instance.localizationService = localizationService;
  }

  public static void injectMainSmartRouter(MessagesFolderFragment instance,
      MainSmartRouter mainSmartRouter) {
    instance.mainSmartRouter = mainSmartRouter;
  }
}
