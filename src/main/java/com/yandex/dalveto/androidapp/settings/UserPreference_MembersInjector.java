/*
 * Fills the five dependency fields of UserPreference through Dagger's MembersInjector contract.
 * The providers are kept from construction, and each injectMembers call asks every provider for a
 * value and assigns it through the matching static inject method; those static methods can also
 * set a single field on their own.
 */
package com.yandex.dalveto.androidapp.settings;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPreference_MembersInjector implements MembersInjector {
  private final Provider workerManagerProvider;

  private final Provider fiscalInteractorProvider;

  private final Provider authorizedWebUrlsProvider;

  private final Provider routerProvider;

  private final Provider authServiceUserValuesProvider;

  /**
   * Argument order matters: create and this constructor both take worker manager, fiscal
   * interactor, web URLs, router, then user values, and injectMembers casts each provider's result
   * to the type it expects in that slot.
   */
  public UserPreference_MembersInjector(Provider workerManagerProvider,
      Provider fiscalInteractorProvider,
      Provider authorizedWebUrlsProvider, Provider routerProvider,
      Provider authServiceUserValuesProvider) {
    this.workerManagerProvider = workerManagerProvider;
    this.fiscalInteractorProvider = fiscalInteractorProvider;
    this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
    this.routerProvider = routerProvider;
    this.authServiceUserValuesProvider = authServiceUserValuesProvider;
  }

  public static MembersInjector create(Provider workerManagerProvider,
      Provider fiscalInteractorProvider,
      Provider authorizedWebUrlsProvider, Provider routerProvider,
      Provider authServiceUserValuesProvider) {
    return new UserPreference_MembersInjector(workerManagerProvider, fiscalInteractorProvider, authorizedWebUrlsProvider, routerProvider, authServiceUserValuesProvider);
  }

  /**
   * Each static inject method writes one field with no checks, so a null argument leaves that
   * field null.
   */
  public static void injectWorkerManager(UserPreference instance,
      WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }

  public static void injectFiscalInteractor(UserPreference instance,
      FiscalInteractor fiscalInteractor) {
    instance.fiscalInteractor = fiscalInteractor;
  }

  public static void injectAuthorizedWebUrls(UserPreference instance,
      AuthorizedWebUrls authorizedWebUrls) {
    instance.authorizedWebUrls = authorizedWebUrls;
  }

  public static void injectRouter(UserPreference instance, MainSmartRouter router) {
    instance.router = router;
  }

  /**
   * The field named authServiceUserValuesProvider is given a UserDataResolver here.
   */
  public static void injectAuthServiceUserValuesProvider(UserPreference instance,
                                                         UserDataResolver userDataResolver) {
    instance.authServiceUserValuesProvider = userDataResolver;
  }

  /**
   * Casts, then delegates; an object of any other type throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((UserPreference) instance);
  }

  /**
   * Each provider's get() runs once per call, in field order; whether a shared or a new object
   * comes back depends on how that provider is bound.
   */
  public void injectMembers(UserPreference instance) {
    injectWorkerManager(instance, (WorkerManager) workerManagerProvider.get());
    injectFiscalInteractor(instance, (FiscalInteractor) fiscalInteractorProvider.get());
    injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) authorizedWebUrlsProvider.get());
    injectRouter(instance, (MainSmartRouter) routerProvider.get());
    injectAuthServiceUserValuesProvider(instance, (UserDataResolver) authServiceUserValuesProvider.get());
  }
}
