/*
 * Creates the change-phone presenter, typed as a ViewModel. It resolves seven dependencies from
 * their providers: text helper, phone interactor, saved-state handler, result listener, strings,
 * SMS-limit timeout interactor and logout interactor. These go to ChangePhoneModule.presenter, in
 * constructor-parameter order, on every get(). Any provider that does not cache therefore yields a
 * fresh instance per presenter. The static presenter method throws if the module returns null, and
 * nothing here caches the presenter.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.phone;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneModule_PresenterFactory implements Factory<ViewModel> {
  private final ChangePhoneModule module;

  private final Provider mobilePhoneTextHelperProvider;

  private final Provider phoneInteractorProvider;

  private final Provider savedStateHandlerProvider;

  private final Provider resultListenerProvider;

  /**
   * Despite its name, this field is a javax Provider whose result get() casts to StringsProvider.
   */
  private final Provider stringsProvider;

  private final Provider smsTimeoutInteractorProvider;

  private final Provider logoutInteractorProvider;

  /**
   * All seven providers are raw and passed positionally, so swapping two arguments here or in
   * create() would compile and only fail at the casts in get().
   */
  public ChangePhoneModule_PresenterFactory(ChangePhoneModule module,
      Provider mobilePhoneTextHelperProvider, Provider phoneInteractorProvider,
      Provider savedStateHandlerProvider, Provider resultListenerProvider,
      Provider stringsProvider, Provider smsTimeoutInteractorProvider,
      Provider logoutInteractorProvider) {
    this.module = module;
    this.mobilePhoneTextHelperProvider = mobilePhoneTextHelperProvider;
    this.phoneInteractorProvider = phoneInteractorProvider;
    this.savedStateHandlerProvider = savedStateHandlerProvider;
    this.resultListenerProvider = resultListenerProvider;
    this.stringsProvider = stringsProvider;
    this.smsTimeoutInteractorProvider = smsTimeoutInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public ViewModel get() {
    // Each provider's get() runs here; a provider that yields another type fails with
    // ClassCastException at its cast.
    return presenter(module, (MobilePhoneTextHelper) mobilePhoneTextHelperProvider.get(), (PhoneInteractor) phoneInteractorProvider.get(), (SavedStateHandler) savedStateHandlerProvider.get(), (PhoneResultListener) resultListenerProvider.get(), (StringsProvider) stringsProvider.get(), (SmsLimitExceededTimoutInteractor) smsTimeoutInteractorProvider.get(), (LogoutInteractor) logoutInteractorProvider.get());
  }

  public static ChangePhoneModule_PresenterFactory create(ChangePhoneModule module,
      Provider mobilePhoneTextHelperProvider, Provider phoneInteractorProvider,
      Provider savedStateHandlerProvider, Provider resultListenerProvider,
      Provider stringsProvider, Provider smsTimeoutInteractorProvider,
      Provider logoutInteractorProvider) {
    return new ChangePhoneModule_PresenterFactory(module, mobilePhoneTextHelperProvider, phoneInteractorProvider, savedStateHandlerProvider, resultListenerProvider, stringsProvider, smsTimeoutInteractorProvider, logoutInteractorProvider);
  }

  public static ViewModel presenter(ChangePhoneModule instance,
      MobilePhoneTextHelper mobilePhoneTextHelper, PhoneInteractor phoneInteractor,
      SavedStateHandler savedStateHandler, PhoneResultListener resultListener,
      StringsProvider stringsProvider,
      SmsLimitExceededTimoutInteractor smsTimeoutInteractor, LogoutInteractor logoutInteractor) {
    // A null presenter from the module throws here; every call builds through the module again.
    return Preconditions.checkNotNullFromProvides(instance.presenter(mobilePhoneTextHelper, phoneInteractor, savedStateHandler, resultListener, stringsProvider, smsTimeoutInteractor, logoutInteractor));
  }
}
