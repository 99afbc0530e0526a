/*
 * Fills the four injected fields of MessagesThreadFragment for Dagger. It keeps one provider per
 * dependency, and on injectMembers it asks each provider for a value and writes that value into
 * the matching field. The static inject methods assign the fields directly, so those fields must
 * stay non-private and in this package.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.links.UrlNavigationLinkingMethod;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesThreadFragment_MembersInjector implements MembersInjector<MessagesThreadFragment> {
  private final Provider<LocalizationService> localizationServiceProvider;

  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  private final Provider<MainSmartRouter> routerProvider;

  private final Provider<UrlNavigationLinkingMethod> linkingMethodProvider;

  /**
   * Providers are only stored here, so no dependency is resolved until injection runs.
   */
  public MessagesThreadFragment_MembersInjector(
      Provider<LocalizationService> localizationServiceProvider,
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<MainSmartRouter> routerProvider,
      Provider<UrlNavigationLinkingMethod> linkingMethodProvider) {
    this.localizationServiceProvider = localizationServiceProvider;
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
    this.routerProvider = routerProvider;
    this.linkingMethodProvider = linkingMethodProvider;
  }

  public static MembersInjector<MessagesThreadFragment> create(
      Provider<LocalizationService> localizationServiceProvider,
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<MainSmartRouter> routerProvider,
      Provider<UrlNavigationLinkingMethod> linkingMethodProvider) {
    // Static factory that forwards its providers, in the same order, to the constructor.
    return new MessagesThreadFragment_MembersInjector(localizationServiceProvider, messageThreadsInteractorProvider, routerProvider, linkingMethodProvider);
  }

  @Override
  public void injectMembers(MessagesThreadFragment instance) {
    // get runs again on every injection, so whether two fragments share an instance depends on
    // each binding's scope, not on this class. Fields are set in the order localization,
    // interactor, router, linking method.
    injectLocalizationService(instance, localizationServiceProvider.get());
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLinkingMethod(instance, linkingMethodProvider.get());
  }

  public static void injectLocalizationService(MessagesThreadFragment instance,
      LocalizationService localizationService) {
    // Plain field assignment with no null check; whatever the provider returned is stored as is.
    instance.localizationService = localizationService;
  }

  public static void injectMessageThreadsInteractor(MessagesThreadFragment instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }

  public static void injectRouter(MessagesThreadFragment instance, MainSmartRouter router) {
    // Same direct write for the router; callers may also use it alone to set this one field.
    instance.router = router;
  }

  public static void injectLinkingMethod(MessagesThreadFragment instance,
      UrlNavigationLinkingMethod linkingMethod) {
    instance.linkingMethod = linkingMethod;
  }
}
