/*
 * Adapts ContactUsModule.provideViewModel to Dagger's Factory interface. The constructor stores
 * the module and one provider per presenter dependency. get() pulls a value from each provider at
 * call time and routes them through the static provideViewModel, which calls the module method.
 * Because the module builds a new presenter each time, repeated get() calls return separate
 * ViewModel instances.
 */
package com.yandex.dalveto.androidapp.support.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final ContactUsModule module;

  private final Provider<ContactUsInteractor> contactUsInteractorProvider;

  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  private final Provider<SupportRouter> routerProvider;

  private final Provider<FeedbackTracker> trackerProvider;

  public ContactUsModule_ProvideViewModelFactory(ContactUsModule module,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<SupportRouter> routerProvider, Provider<FeedbackTracker> trackerProvider) {
    this.module = module;
    this.contactUsInteractorProvider = contactUsInteractorProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are read in parameter order on every call rather than once at construction, so
    // each get() sees whatever its providers return at that moment.
    return provideViewModel(module, contactUsInteractorProvider.get(), userHappinessInteractorProvider.get(), routerProvider.get(), trackerProvider.get());
  }

  /**
   * Static creation hook; it only stores the module and providers and calls none of them.
   */
  public static ContactUsModule_ProvideViewModelFactory create(ContactUsModule module,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<SupportRouter> routerProvider, Provider<FeedbackTracker> trackerProvider) {
    return new ContactUsModule_ProvideViewModelFactory(module, contactUsInteractorProvider, userHappinessInteractorProvider, routerProvider, trackerProvider);
  }

  /**
   * Lets callers that already hold the dependency values build the ViewModel directly, with no
   * providers involved.
   */
  public static ViewModel provideViewModel(ContactUsModule instance,
      ContactUsInteractor contactUsInteractor, UserHappinessInteractor userHappinessInteractor,
      SupportRouter router, FeedbackTracker tracker) {
    return instance.provideViewModel(contactUsInteractor, userHappinessInteractor, router, tracker);
  }
}
