/*
 * Supplies an ObserverDelegate built by
 * ApplicationErrorHandlerModule.Companion.needPhoneConfirmationObserverDelegate from three inputs:
 * a LoginMetadataRepository, a UserManager and a DateTimeProvider. The constructor stores one
 * Provider per input. get() resolves all three when it is called and hands them, in that order, to
 * the static method. That method forwards to the module and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_NeedPhoneConfirmationObserverDelegateFactory implements Factory<ObserverDelegate> {
  private final Provider<LoginMetadataRepository> loginMetadataRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * This is a Provider of DateTimeProvider, not a DateTimeProvider itself, despite the field name.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public ApplicationErrorHandlerModule_Companion_NeedPhoneConfirmationObserverDelegateFactory(
      Provider<LoginMetadataRepository> loginMetadataRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<DateTimeProvider> dateTimeProvider) {
    this.loginMetadataRepositoryProvider = loginMetadataRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ObserverDelegate get() {
    // Argument order matches the module method's parameters: repository, user manager, then
    // date-time provider. The three Provider.get() calls run left to right.
    return needPhoneConfirmationObserverDelegate(loginMetadataRepositoryProvider.get(), userManagerProvider.get(), dateTimeProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_NeedPhoneConfirmationObserverDelegateFactory create(
      Provider<LoginMetadataRepository> loginMetadataRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<DateTimeProvider> dateTimeProvider) {
    // create() only wraps the constructor, so each call yields a new factory.
    return new ApplicationErrorHandlerModule_Companion_NeedPhoneConfirmationObserverDelegateFactory(loginMetadataRepositoryProvider, userManagerProvider, dateTimeProvider);
  }

  public static ObserverDelegate needPhoneConfirmationObserverDelegate(
      LoginMetadataRepository loginMetadataRepository, UserManager userManager,
      DateTimeProvider dateTimeProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.needPhoneConfirmationObserverDelegate(loginMetadataRepository, userManager, dateTimeProvider));
  }
}
