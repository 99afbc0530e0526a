/*
 * Dagger factory that makes SupportModule's provideViewModel method available as a Factory of
 * ViewModel. It stores the module and eight providers. On each get() it resolves every provider
 * once and passes the results, in the module method's parameter order, to the static
 * provideViewModel. The module is shared by all calls, while the dependencies are whatever each
 * provider returns at that moment, so scoping is decided by the providers, not here. The
 * constructor and create only store their arguments, and no provider is called until get().
 */
package com.yandex.dalveto.androidapp.support.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.support.domain.interactors.SupportInteractor;
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportConfig;

import web.WebRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideViewModelFactory implements Factory<ViewModel> {
  /**
   * The module instance whose provideViewModel builds the result; the same object serves every
   * get() call.
   */
  private final SupportModule module;

  private final Provider<SupportInteractor> supportInteractorProvider;

  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  private final Provider<ContactUsInteractor> contactUsInteractorProvider;

  private final Provider<FeedbackTracker> feedbackTrackerProvider;

  private final Provider<SupportRouter> routerProvider;

  private final Provider<SupportConfig> supportConfigProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<WebRouter> webRouterProvider;

  public SupportModule_ProvideViewModelFactory(SupportModule module,
      Provider<SupportInteractor> supportInteractorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<FeedbackTracker> feedbackTrackerProvider, Provider<SupportRouter> routerProvider,
      Provider<SupportConfig> supportConfigProvider,
      Provider<StringsProvider> stringsProvider, Provider<WebRouter> webRouterProvider) {
    // The constructor performs no checks or provider calls, so a null provider would only surface
    // later, when get() dereferences it.
    this.module = module;
    this.supportInteractorProvider = supportInteractorProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    this.contactUsInteractorProvider = contactUsInteractorProvider;
    this.feedbackTrackerProvider = feedbackTrackerProvider;
    this.routerProvider = routerProvider;
    this.supportConfigProvider = supportConfigProvider;
    this.stringsProvider = stringsProvider;
    this.webRouterProvider = webRouterProvider;
  }

  @Override
  public ViewModel get() {
    // Each get() calls all eight providers before the module runs, so a provider that throws stops
    // construction and the module method is never reached.
    return provideViewModel(module, supportInteractorProvider.get(), userHappinessInteractorProvider.get(), contactUsInteractorProvider.get(), feedbackTrackerProvider.get(), routerProvider.get(), supportConfigProvider.get(), stringsProvider.get(), webRouterProvider.get());
  }

  public static SupportModule_ProvideViewModelFactory create(SupportModule module,
      Provider<SupportInteractor> supportInteractorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<FeedbackTracker> feedbackTrackerProvider, Provider<SupportRouter> routerProvider,
      Provider<SupportConfig> supportConfigProvider,
      Provider<StringsProvider> stringsProvider, Provider<WebRouter> webRouterProvider) {
    // create is the entry point generated code uses to build this factory from the module and its
    // providers.
    return new SupportModule_ProvideViewModelFactory(module, supportInteractorProvider, userHappinessInteractorProvider, contactUsInteractorProvider, feedbackTrackerProvider, routerProvider, supportConfigProvider, stringsProvider, webRouterProvider);
  }

  /**
   * Static, so generated component code can call it with already resolved dependencies and skip
   * the providers entirely.
   */
  public static ViewModel provideViewModel(SupportModule instance,
      SupportInteractor supportInteractor, UserHappinessInteractor userHappinessInteractor,
      ContactUsInteractor contactUsInteractor, FeedbackTracker feedbackTracker,
      SupportRouter router, SupportConfig supportConfig, StringsProvider stringsProvider,
      WebRouter webRouter) {
    // The module's result is returned through Preconditions.checkNotNullFromProvides as the ViewModel for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(supportInteractor, userHappinessInteractor, contactUsInteractor, feedbackTracker, router, supportConfig, stringsProvider, webRouter));
  }
}
