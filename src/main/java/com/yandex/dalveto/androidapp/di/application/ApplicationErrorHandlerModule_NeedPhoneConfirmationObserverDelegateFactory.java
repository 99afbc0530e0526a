/*
 * Builds an ObserverDelegate that depends on three collaborators: a LoginMetadataRepository, a
 * UserManager and a DateTimeProvider. Each comes from its own provider, and all three are passed
 * together to ApplicationErrorHandlerModule.needPhoneConfirmationObserverDelegate. create() and
 * the constructor only store the providers. Nothing is resolved until get() runs, so an
 * unavailable dependency fails at first use rather than at wiring time.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory implements Factory<ObserverDelegate> {
  /**
   * The repository provider is the first of the three to be queried on each get().
   */
  private final Provider<LoginMetadataRepository> loginMetadataRepositoryProvider;

  /**
   * The user manager is resolved second, after the repository and before the date-time source.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * This field holds the Provider wrapper. The static method's parameter of the same name is the
   * DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory(
      Provider<LoginMetadataRepository> loginMetadataRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<DateTimeProvider> dateTimeProvider) {
    this.loginMetadataRepositoryProvider = loginMetadataRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ObserverDelegate get() {
    // Arguments are evaluated left to right, so the order is repository, then user manager, then
    // date-time provider. If the repository provider throws, the other two providers are never
    // asked. None of the three is cached between calls.
    return needPhoneConfirmationObserverDelegate(loginMetadataRepositoryProvider.get(), userManagerProvider.get(), dateTimeProvider.get());
  }

  public static ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory create(
      Provider<LoginMetadataRepository> loginMetadataRepositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<DateTimeProvider> dateTimeProvider) {
    return new ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory(loginMetadataRepositoryProvider, userManagerProvider, dateTimeProvider);
  }

  public static ObserverDelegate needPhoneConfirmationObserverDelegate(
      LoginMetadataRepository loginMetadataRepository, UserManager userManager,
      DateTimeProvider dateTimeProvider) {
    // The static form takes the resolved objects, not their providers. It rejects a null result
    // from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.needPhoneConfirmationObserverDelegate(loginMetadataRepository, userManager, dateTimeProvider));
  }
}
