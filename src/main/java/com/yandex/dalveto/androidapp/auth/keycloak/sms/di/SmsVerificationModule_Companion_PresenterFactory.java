/*
 * Builds an SmsVerificationPresenter for Dagger by taking nine dependencies from injected
 * providers and handing them to SmsVerificationModule.Companion.presenter. The constructor and the
 * static create only store the providers, so nothing is resolved until get() runs. Each get()
 * calls every provider once, in parameter order, and forwards the results through the static
 * presenter method. That static method can also be called on its own when the caller already holds
 * the instances, and it turns a null result from the module into an exception.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.sms.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhone;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsData;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.SmsVerificationPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.PhoneConfirmationInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.RefreshSmsInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import auth.AuthSupportInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsVerificationModule_Companion_PresenterFactory implements Factory<SmsVerificationPresenter> {
  // Each field holds a Provider, not a value, so every get() resolves its dependencies at the
  // moment it is called.
  private final Provider<SavedStateHandler> stateHandlerProvider;

  private final Provider<PhoneConfirmationInteractor> phoneConfirmationInteractorProvider;

  private final Provider<RefreshSmsInteractor> refreshSmsInteractorProvider;

  private final Provider<AuthSupportInteractor> authSupportInteractorProvider;

  private final Provider<SmsVerificationResultListener> resultListenerProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider;

  // The initial phone and SMS data come through providers like the services do, so the presenter's
  // starting values come from the graph and not from this factory.
  private final Provider<SecurePhone> initialPhoneProvider;

  private final Provider<SmsData> initialSmsProvider;

  // Stores the providers as given; a null provider is accepted here and only fails with a
  // NullPointerException when get() dereferences it.
  public SmsVerificationModule_Companion_PresenterFactory(
      Provider<SavedStateHandler> stateHandlerProvider,
      Provider<PhoneConfirmationInteractor> phoneConfirmationInteractorProvider,
      Provider<RefreshSmsInteractor> refreshSmsInteractorProvider,
      Provider<AuthSupportInteractor> authSupportInteractorProvider,
      Provider<SmsVerificationResultListener> resultListenerProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider,
      Provider<SecurePhone> initialPhoneProvider, Provider<SmsData> initialSmsProvider) {
    this.stateHandlerProvider = stateHandlerProvider;
    this.phoneConfirmationInteractorProvider = phoneConfirmationInteractorProvider;
    this.refreshSmsInteractorProvider = refreshSmsInteractorProvider;
    this.authSupportInteractorProvider = authSupportInteractorProvider;
    this.resultListenerProvider = resultListenerProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.smsTimeoutInteractorProvider = smsTimeoutInteractorProvider;
    this.initialPhoneProvider = initialPhoneProvider;
    this.initialSmsProvider = initialSmsProvider;
  }

  // Nothing is cached here: two calls to get() make two calls to the module method and, unless the
  // module itself returns a shared object, produce two presenters.
  @Override
  public SmsVerificationPresenter get() {
    // Arguments are evaluated left to right, so stateHandlerProvider is resolved first and
    // initialSmsProvider last; a provider that throws stops the chain before the module is called.
    return presenter(stateHandlerProvider.get(), phoneConfirmationInteractorProvider.get(), refreshSmsInteractorProvider.get(), authSupportInteractorProvider.get(), resultListenerProvider.get(), dateTimeProvider.get(), smsTimeoutInteractorProvider.get(), initialPhoneProvider.get(), initialSmsProvider.get());
  }

  // Static equivalent of the constructor with the same parameter order; because all nine provider
  // types differ, the compiler rejects swapped arguments.
  public static SmsVerificationModule_Companion_PresenterFactory create(
      Provider<SavedStateHandler> stateHandlerProvider,
      Provider<PhoneConfirmationInteractor> phoneConfirmationInteractorProvider,
      Provider<RefreshSmsInteractor> refreshSmsInteractorProvider,
      Provider<AuthSupportInteractor> authSupportInteractorProvider,
      Provider<SmsVerificationResultListener> resultListenerProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider,
      Provider<SecurePhone> initialPhoneProvider, Provider<SmsData> initialSmsProvider) {
    return new SmsVerificationModule_Companion_PresenterFactory(stateHandlerProvider, phoneConfirmationInteractorProvider, refreshSmsInteractorProvider, authSupportInteractorProvider, resultListenerProvider, dateTimeProvider, smsTimeoutInteractorProvider, initialPhoneProvider, initialSmsProvider);
  }

  public static SmsVerificationPresenter presenter(SavedStateHandler stateHandler,
      PhoneConfirmationInteractor phoneConfirmationInteractor,
      RefreshSmsInteractor refreshSmsInteractor, AuthSupportInteractor authSupportInteractor,
      SmsVerificationResultListener resultListener, DateTimeProvider dateTimeProvider,
      SmsLimitExceededTimoutInteractor timeoutInteractor, SecurePhone initialPhone,
      SmsData initialSms) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(SmsVerificationModule.Companion.presenter(stateHandler, phoneConfirmationInteractor, refreshSmsInteractor, authSupportInteractor, resultListener, dateTimeProvider, timeoutInteractor, initialPhone, initialSms));
  }
}
