/*
 * Supplies KeycloakStatusPresenter instances to Dagger: the constructor stores four Providers, and
 * each get() call resolves them and passes the results to the static presenter method. That method
 * delegates to KeycloakStatusModule.presenter and rejects a null result. Nothing is cached, so
 * every get() makes a fresh module call with freshly resolved dependencies.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.status.KeycloakStatusPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakStatusModule_PresenterFactory implements Factory<KeycloakStatusPresenter> {
  /**
   * The four Provider fields are resolved only inside get(), not when the factory is built, so a
   * dependency is never requested until a presenter is.
   */
  private final Provider<CheckRegistrationStatusInteractor> checkRegistrationStatusInteractorProvider;

  private final Provider<SavedStateHandler> savedStateHandlerProvider;

  private final Provider<SmsLimitExceededTimoutInteractor> smsTimoutInteractorProvider;

  private final Provider<KeycloakStatusResultListener> resultListenerProvider;

  public KeycloakStatusModule_PresenterFactory(
      Provider<CheckRegistrationStatusInteractor> checkRegistrationStatusInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider,
      Provider<SmsLimitExceededTimoutInteractor> smsTimoutInteractorProvider,
      Provider<KeycloakStatusResultListener> resultListenerProvider) {
    this.checkRegistrationStatusInteractorProvider = checkRegistrationStatusInteractorProvider;
    this.savedStateHandlerProvider = savedStateHandlerProvider;
    this.smsTimoutInteractorProvider = smsTimoutInteractorProvider;
    this.resultListenerProvider = resultListenerProvider;
  }

  /**
   * Static entry point used to wire the factory; it only forwards the four Providers to the
   * constructor.
   */
  public static KeycloakStatusModule_PresenterFactory create(
      Provider<CheckRegistrationStatusInteractor> checkRegistrationStatusInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider,
      Provider<SmsLimitExceededTimoutInteractor> smsTimoutInteractorProvider,
      Provider<KeycloakStatusResultListener> resultListenerProvider) {
    return new KeycloakStatusModule_PresenterFactory(checkRegistrationStatusInteractorProvider, savedStateHandlerProvider, smsTimoutInteractorProvider, resultListenerProvider);
  }

  /**
   * Callers that already hold resolved dependencies can call this directly;
   * checkNotNullFromProvides throws a NullPointerException if KeycloakStatusModule.presenter
   * returns null, so a null presenter never reaches a caller.
   */
  public static KeycloakStatusPresenter presenter(
      CheckRegistrationStatusInteractor checkRegistrationStatusInteractor,
      SavedStateHandler savedStateHandler,
      SmsLimitExceededTimoutInteractor smsTimoutInteractor,
      KeycloakStatusResultListener resultListener) {
    return Preconditions.checkNotNullFromProvides(KeycloakStatusModule.presenter(checkRegistrationStatusInteractor, savedStateHandler, smsTimoutInteractor, resultListener));
  }

  @Override
  public KeycloakStatusPresenter get() {
    // Providers are resolved left to right in parameter order (interactor, saved-state handler,
    // SMS timeout interactor, listener), once per call, so two get() calls mean two module calls.
    return presenter(checkRegistrationStatusInteractorProvider.get(), savedStateHandlerProvider.get(), smsTimoutInteractorProvider.get(), resultListenerProvider.get());
  }
}
