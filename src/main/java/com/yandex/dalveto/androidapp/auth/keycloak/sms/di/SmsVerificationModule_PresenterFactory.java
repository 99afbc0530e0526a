/*
 * Produces SmsVerificationPresenter instances for Dagger from nine provider-backed dependencies
 * and leaves the actual construction to the static SmsVerificationModule.presenter rather than a
 * Companion member. The constructor and create only capture the providers, and resolution happens
 * inside get(). Each get() queries every provider once in declaration order and passes the values
 * to the static presenter method. That method can be called directly with ready instances and
 * fails fast when the module yields null.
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
public final class SmsVerificationModule_PresenterFactory implements Factory<SmsVerificationPresenter> {
  // Keeping Providers rather than values means dependencies are looked up afresh on every get(),
  // and the factory holds no per-presenter state.
  private final Provider<SavedStateHandler> stateHandlerProvider;

  private final Provider<PhoneConfirmationInteractor> phoneConfirmationInteractorProvider;

  private final Provider<RefreshSmsInteractor> refreshSmsInteractorProvider;

  private final Provider<AuthSupportInteractor> authSupportInteractorProvider;

  private final Provider<SmsVerificationResultListener> resultListenerProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider;

  private final Provider<SecurePhone> initialPhoneProvider;

  private final Provider<SmsData> initialSmsProvider;

  // No validation happens here; a null provider only fails with a NullPointerException once get()
  // calls it.
  public SmsVerificationModule_PresenterFactory(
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

  // Every call invokes the module method again, since this factory keeps no instance between
  // calls.
  @Override
  public SmsVerificationPresenter get() {
    // Arguments resolve left to right, from stateHandlerProvider to initialSmsProvider; if any
    // provider throws, the later providers are not queried and the module is never reached.
    return presenter(stateHandlerProvider.get(), phoneConfirmationInteractorProvider.get(), refreshSmsInteractorProvider.get(), authSupportInteractorProvider.get(), resultListenerProvider.get(), dateTimeProvider.get(), smsTimeoutInteractorProvider.get(), initialPhoneProvider.get(), initialSmsProvider.get());
  }

  // Static alternative to the constructor; the nine parameters have distinct types, so a
  // misordered call does not compile.
  public static SmsVerificationModule_PresenterFactory create(
      Provider<SavedStateHandler> stateHandlerProvider,
      Provider<PhoneConfirmationInteractor> phoneConfirmationInteractorProvider,
      Provider<RefreshSmsInteractor> refreshSmsInteractorProvider,
      Provider<AuthSupportInteractor> authSupportInteractorProvider,
      Provider<SmsVerificationResultListener> resultListenerProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider,
      Provider<SecurePhone> initialPhoneProvider, Provider<SmsData> initialSmsProvider) {
    return new SmsVerificationModule_PresenterFactory(stateHandlerProvider, phoneConfirmationInteractorProvider, refreshSmsInteractorProvider, authSupportInteractorProvider, resultListenerProvider, dateTimeProvider, smsTimeoutInteractorProvider, initialPhoneProvider, initialSmsProvider);
  }

  public static SmsVerificationPresenter presenter(SavedStateHandler stateHandler,
      PhoneConfirmationInteractor phoneConfirmationInteractor,
      RefreshSmsInteractor refreshSmsInteractor, AuthSupportInteractor authSupportInteractor,
      SmsVerificationResultListener resultListener, DateTimeProvider dateTimeProvider,
      SmsLimitExceededTimoutInteractor timeoutInteractor, SecurePhone initialPhone,
      SmsData initialSms) {
    // A null return from SmsVerificationModule.presenter becomes a NullPointerException here, so
    // no null presenter enters the graph.
    return Preconditions.checkNotNullFromProvides(SmsVerificationModule.presenter(stateHandler, phoneConfirmationInteractor, refreshSmsInteractor, authSupportInteractor, resultListener, dateTimeProvider, timeoutInteractor, initialPhone, initialSms));
  }
}
