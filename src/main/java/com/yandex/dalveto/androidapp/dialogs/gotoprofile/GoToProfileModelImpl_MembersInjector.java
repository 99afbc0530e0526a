/*
 * Fills the three package-private dependency fields of GoToProfileModelImpl for Dagger. The
 * injector keeps one Provider per field. injectMembers takes a value from each provider and
 * assigns it through the matching static inject method, which sets the field directly.
 */
package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoToProfileModelImpl_MembersInjector implements MembersInjector<GoToProfileModelImpl> {
  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<EnvInteractor> envInteractorProvider;

  private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

  public GoToProfileModelImpl_MembersInjector(Provider<LogoutInteractor> logoutInteractorProvider, Provider<EnvInteractor> envInteractorProvider, Provider<AuthorizedWebUrls> authorizedWebUrlsProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.envInteractorProvider = envInteractorProvider;
    this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<GoToProfileModelImpl> create(
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<AuthorizedWebUrls> authorizedWebUrlsProvider) {
    return new GoToProfileModelImpl_MembersInjector(logoutInteractorProvider, envInteractorProvider, authorizedWebUrlsProvider);
  }

  /**
   * The static inject methods can also be called alone to set a single field, e.g.
   * injectAuthorizedWebUrls(model, urls) replaces only authorizedWebUrls.
   */
  public static void injectAuthorizedWebUrls(GoToProfileModelImpl instance,
      AuthorizedWebUrls authorizedWebUrls) {
    instance.authorizedWebUrls = authorizedWebUrls;
  }

  public static void injectEnvInteractor(GoToProfileModelImpl instance, EnvInteractor envInteractor) {
    instance.envInteractor = envInteractor;
  }

  public static void injectLogoutInteractor(GoToProfileModelImpl instance,
      LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }

  @Override
  public void injectMembers(GoToProfileModelImpl instance) {
    // Each call asks every provider again, so whether two models share a dependency depends on how
    // that provider is scoped.
    injectLogoutInteractor(instance, logoutInteractorProvider.get());
    injectEnvInteractor(instance, envInteractorProvider.get());
    injectAuthorizedWebUrls(instance, authorizedWebUrlsProvider.get());
  }
}
