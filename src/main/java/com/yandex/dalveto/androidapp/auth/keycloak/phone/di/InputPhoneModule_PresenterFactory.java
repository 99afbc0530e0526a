/*
 * Supplies an InputPhonePresenter for Dagger by reading six collaborators from their providers:
 * text helper, phone interactor, saved-state handler, strings, result listener and SMS timeout
 * interactor. It passes them to InputPhoneModule.presenter. Every get() reads each provider again
 * and calls the module again, so keeping a single presenter is left to whatever wraps this
 * factory. The static presenter method serves callers that already hold the six values, and it
 * throws instead of returning a null presenter from the module.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhonePresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputPhoneModule_PresenterFactory implements Factory<InputPhonePresenter> {
  private final Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider;

  private final Provider<PhoneInteractor> phoneInteractorProvider;

  private final Provider<SavedStateHandler> savedStateHandlerProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<PhoneResultListener> resultListenerProvider;

  private final Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider;

  /**
   * The six providers are stored in the order the module method takes its arguments. The
   * constructor, create and get all pass them by position, so adding a collaborator means changing
   * all three together.
   */
  public InputPhoneModule_PresenterFactory(
      Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider,
      Provider<PhoneInteractor> phoneInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider,
      Provider<StringsProvider> stringsProvider,
      Provider<PhoneResultListener> resultListenerProvider,
      Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider) {
    this.mobilePhoneTextHelperProvider = mobilePhoneTextHelperProvider;
    this.phoneInteractorProvider = phoneInteractorProvider;
    this.savedStateHandlerProvider = savedStateHandlerProvider;
    this.stringsProvider = stringsProvider;
    this.resultListenerProvider = resultListenerProvider;
    this.smsTimeoutInteractorProvider = smsTimeoutInteractorProvider;
  }

  public static InputPhoneModule_PresenterFactory create(
      Provider<MobilePhoneTextHelper> mobilePhoneTextHelperProvider,
      Provider<PhoneInteractor> phoneInteractorProvider,
      Provider<SavedStateHandler> savedStateHandlerProvider,
      Provider<StringsProvider> stringsProvider,
      Provider<PhoneResultListener> resultListenerProvider,
      Provider<SmsLimitExceededTimoutInteractor> smsTimeoutInteractorProvider) {
    return new InputPhoneModule_PresenterFactory(mobilePhoneTextHelperProvider, phoneInteractorProvider, savedStateHandlerProvider, stringsProvider, resultListenerProvider, smsTimeoutInteractorProvider);
  }

  /**
   * The null check covers only the module's result, not the six arguments, which reach the module
   * as given.
   */
  public static InputPhonePresenter presenter(MobilePhoneTextHelper mobilePhoneTextHelper,
      PhoneInteractor phoneInteractor, SavedStateHandler savedStateHandler,
      StringsProvider stringsProvider, PhoneResultListener resultListener,
      SmsLimitExceededTimoutInteractor smsTimeoutInteractor) {
    return Preconditions.checkNotNullFromProvides(InputPhoneModule.presenter(mobilePhoneTextHelper, phoneInteractor, savedStateHandler, stringsProvider, resultListener, smsTimeoutInteractor));
  }

  @Override
  public InputPhonePresenter get() {
    // Each provider's get() runs in argument order, so if one throws, the providers after it are
    // not read and no presenter is built.
    return presenter(mobilePhoneTextHelperProvider.get(), phoneInteractorProvider.get(), savedStateHandlerProvider.get(), stringsProvider.get(), resultListenerProvider.get(), smsTimeoutInteractorProvider.get());
  }
}
