package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Needs three inputs, always in this order: login metadata repository, user manager, date-time
 * provider. The same order holds in the constructor, create() and the static method.
 */
public final class ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory implements e_2<ObserverDelegate> {
  private final a_2<LoginMetadataRepository> loginMetadataRepositoryProvider;

  private final a_2<UserManager> userManagerProvider;

  /**
   * This field holds the a_2 wrapper. The static method's parameter of the same name is the
   * DateTimeProvider itself.
   */
  private final a_2<DateTimeProvider> dateTimeProvider;

  public ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory(
      a_2<LoginMetadataRepository> loginMetadataRepositoryProvider,
      a_2<UserManager> userManagerProvider, a_2<DateTimeProvider> dateTimeProvider) {
    this.loginMetadataRepositoryProvider = loginMetadataRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ObserverDelegate get() {
    // All three inputs are fetched on each get() before the module method runs.
    return needPhoneConfirmationObserverDelegate(loginMetadataRepositoryProvider.get(), userManagerProvider.get(), dateTimeProvider.get());
  }

  public static ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory create(
      a_2<LoginMetadataRepository> loginMetadataRepositoryProvider,
      a_2<UserManager> userManagerProvider, a_2<DateTimeProvider> dateTimeProvider) {
    return new ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory(loginMetadataRepositoryProvider, userManagerProvider, dateTimeProvider);
  }

  /**
   * The types are distinct, so swapping arguments here fails to compile rather than passing the
   * wrong value.
   */
  public static ObserverDelegate needPhoneConfirmationObserverDelegate(
      LoginMetadataRepository loginMetadataRepository, UserManager userManager,
      DateTimeProvider dateTimeProvider) {
    return i_2.e(ApplicationErrorHandlerModule.needPhoneConfirmationObserverDelegate(loginMetadataRepository, userManager, dateTimeProvider));
  }
}
